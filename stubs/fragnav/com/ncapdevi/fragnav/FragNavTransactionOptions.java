// Stand-in for the fragnav library's FragNavTransactionOptions (not served): options of a tab switch (none are used).
package com.ncapdevi.fragnav;

public final class FragNavTransactionOptions {
}
