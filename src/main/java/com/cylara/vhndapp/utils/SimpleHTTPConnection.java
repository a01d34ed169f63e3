/*
 * POSTs a request with Apache HttpClient and returns the reply body as one string. The first
 * method form-encodes the name/value pairs in UTF-8 and hands the request to the second, which
 * runs it on a new client. Both block the caller, and network or I/O failures are thrown to it.
 */
package com.cylara.vhndapp.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;

public class SimpleHTTPConnection {

    // Form-encoded POST of the parameters; returns the reply's body
    public static String sendByPOST(Context context, String url, List<NameValuePair> urlParameters) throws Exception {
        HttpPost post = new HttpPost(url);
        post.setEntity(new UrlEncodedFormEntity(urlParameters, HTTP.UTF_8));
        return sendByPOST(post);
    }

    public static String sendByPOST(HttpPost post) throws Exception {
        HttpClient client = new DefaultHttpClient();
        HttpResponse response = client.execute(post);
        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), HTTP.UTF_8));
        StringBuffer result = new StringBuffer();
        String line = "";
        // readLine drops line breaks, so a multi-line body comes back joined into one line.
        while ((line = rd.readLine()) != null) {
            result.append(line);
        }
        return result.toString();
    }
}
