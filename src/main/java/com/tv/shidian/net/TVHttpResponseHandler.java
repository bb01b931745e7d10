/*
 * Routes the text callbacks of the async HTTP client into onSuccessDecrypt and onFailureDecrypt,
 * which callers implement. Each override passes status, headers, body and throwable through
 * unaltered.
 */
package com.tv.shidian.net;

import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

/**
 * Text response handler of the API. The bodies come as they are: no cipher of the server is known.
 */
public abstract class TVHttpResponseHandler extends TextHttpResponseHandler {

    public abstract void onSuccessDecrypt(int statusCode, Header[] headers, String responseString);

    public abstract void onFailureDecrypt(int statusCode, Header[] headers, String responseString,
                                          Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        onSuccessDecrypt(statusCode, headers, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        onFailureDecrypt(statusCode, headers, responseString, throwable);
    }
}
