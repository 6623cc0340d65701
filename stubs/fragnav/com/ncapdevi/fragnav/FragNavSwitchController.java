// Stand-in for the fragnav library's FragNavSwitchController (not served): told when going back moves to another tab.
package com.ncapdevi.fragnav;

public interface FragNavSwitchController {
    void switchTab(int index, FragNavTransactionOptions transactionOptions);
}
