// Stand-in for the fragnav library's FragNavLogger (not served): where the controller reports errors.
package com.ncapdevi.fragnav;

public interface FragNavLogger {
    void error(String message, Throwable throwable);
}
