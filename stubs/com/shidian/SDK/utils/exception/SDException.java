// Stand-in for the maker's SDK exception (not served anywhere).
package com.shidian.SDK.utils.exception;

public class SDException extends Exception {

    public SDException(String message) {
        super(message);
    }
}
