/*
 * Runs one HTTP POST on AsyncTask's background thread and hands the response text to a listener on
 * the main thread, together with an action tag so one listener can tell requests apart. The Bundle
 * passed to execute supplies the request fields. With no file path, the fields go as name/value
 * pairs to SimpleHTTPConnection.sendByPOST. With a file path, they go as a multipart body with the
 * file attached under image_param. An optional progress dialog is shown from the constructor and
 * dismissed when the result or a cancellation arrives.
 */
package com.cylara.vhndapp.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;

public class AsyncTaskApp extends AsyncTask<Bundle,Void,String> {

    Context context;
    boolean forDialog;
    ProgressDialog progressDialog;
    String URL = null;
    String action;
    String filePath = "";
    /**
     * Receives the response in onPostExecute. It may be null, as with the context-only
     * constructor, and the result is then dropped.
     */
    AsyncTaskListener callBackListener;
    int tryhit = 1;
    String image_param;
    String progressmsg = "\nPatience is bitter,but its fruit is sweet.";

    public interface AsyncTaskListener {
        public void AsyncTaskResult(String result, String action);
    }


    public AsyncTaskApp(Context context) {

        this.context = context;
    }

    public AsyncTaskApp(boolean forDialog, AsyncTaskListener callBackListener, Context context, String aURL, String aAction) {
        this.callBackListener = callBackListener;
        this.forDialog = forDialog;
        // A dialog is always created here, even when forDialog is false, so onPostExecute's
        // non-null check dismisses it in every case. With forDialog it is replaced by a shown,
        // cancellable one.
        progressDialog = new ProgressDialog(context);
        this.context = context;
        this.URL = aURL;
        this.tryhit = 1;
        this.image_param = "";
        filePath = "";
        this.progressmsg = progressmsg;
        this.action = aAction;

        if (forDialog) {
            progressDialog = new ProgressDialog(context);

            progressDialog.setCancelable(true);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

        }

    }



    public AsyncTaskApp(boolean forDialog, AsyncTaskListener callBackListener, Context context, String aURL, String aAction, String afilePath, String image_param) {
        this.callBackListener = callBackListener;
        this.context = context;
        this.forDialog = forDialog;
        this.URL = aURL;
        this.image_param = image_param;
        this.action = aAction;

        this.filePath = afilePath;
        // progressDialog is still null at this point in this constructor, so the test reduces to
        // forDialog. The user cannot cancel this dialog, unlike the one in the shorter
        // constructor.
        if (forDialog && progressDialog == null) {


            progressDialog = new ProgressDialog(context);

            progressDialog.setCancelable(false);

            progressDialog.setMessage("Please Wait...");
            progressDialog.show();

        }

    }




    @Override
    protected String doInBackground(Bundle... params) {


        // An empty filePath selects the plain form POST, and any other value selects the multipart
        // upload below.
        if (filePath.equalsIgnoreCase("")) {

            try {

                // Only spaces are escaped, and other characters in the URL pass through unchanged.
                URL = URL.replace(" ", "%20");
                String result = "";


                ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

                try {
                    // A null Bundle is allowed here and sends the request with no fields.
                    if (params[0] != null) {

                        Iterator<String> itr = params[0].keySet().iterator();
                        while (itr.hasNext()) {
                            String key = itr.next();

                            Object value = params[0].get(key);
                            System.out.println("NameValuePair has key== " + key + "->" + value);

                            // Integer and Long values become their decimal text, and values of any
                            // other type, such as Boolean, are left out of the request.
                            if (value instanceof Integer) {
                                nameValuePairs.add(new BasicNameValuePair(key, String.valueOf(params[0].get(key))));
                            } else if (value instanceof Long) {
                                nameValuePairs.add(new BasicNameValuePair(key, String.valueOf(params[0].get(key))));
                            } else if (value instanceof String) {

                                nameValuePairs.add(new BasicNameValuePair(key, (String) params[0].get(key)));
                            }

                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                Log.e("Param", nameValuePairs.toString());

                result = SimpleHTTPConnection.sendByPOST(context, URL, nameValuePairs);

                return result;
            } catch (Exception e) {
                e.printStackTrace();
                if (forDialog) {
                    progressDialog.dismiss();
                }
                // Returning null makes onPostExecute pass an empty string to the listener instead
                // of a response.
                return null;
            }

        } else {

            URL = URL.replace(" ", "%20");
            HttpPost httppost = new HttpPost(URL);

            try {
                MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);


                // Here params[0] must be non-null, unlike in the form branch. A null Bundle throws
                // inside the try, which dismisses the dialog and falls through to return an empty
                // string.
                Iterator<String> itr = params[0].keySet().iterator();
                while (itr.hasNext()) {
                    String key = itr.next();
                    Object value = params[0].get(key);
                    System.out.println("with key val=== " + key + "  " + value);

                    // Only Integer and String values become text parts, and a Long or any other
                    // type is skipped in this branch.
                    if (value instanceof Integer) {
                        entity.addPart(key, new StringBody(String.valueOf(params[0].get(key)), "text/plain", Charset.forName(HTTP.UTF_8)));
                    } else if (value instanceof String) {
                        entity.addPart(key, new StringBody((String) params[0].get(key), "text/plain", Charset.forName(HTTP.UTF_8)));
                    }

                }
                // The file is always labelled image/jpeg whatever its contents, and it is sent
                // under the field name held in image_param.
                entity.addPart(image_param, new FileBody(new File(filePath), "image/jpeg"));


                httppost.setEntity(entity);
                return SimpleHTTPConnection.sendByPOST(httppost);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                e.printStackTrace();
            }

        }
        // Reached only when the multipart branch fails. The empty string counts as non-null, so
        // onPostExecute still calls the listener with it.
        return "";
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

        if (result != null) {
            try {
                Log.e("Server Responce", result);
                // With the longer constructor and forDialog false, progressDialog stays null, and
                // this check keeps dismiss from being called on it.
                if (forDialog || this.progressDialog != null) {
                    progressDialog.dismiss();
                }

                if (callBackListener != null) {
                    callBackListener.AsyncTaskResult(result, action);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (forDialog) {
                    progressDialog.dismiss();
                }
            }

        } else {
            // A null result skips dismissing the dialog here, because the form branch already
            // dismissed it when it failed.
            try {
                if (callBackListener != null) {
                    callBackListener.AsyncTaskResult("", action);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onCancelled() {

        super.onCancelled();
        if (forDialog) {
            progressDialog.dismiss();
        }
    }


    /**
     * Posts urlParameters as a URL-encoded form with a fresh DefaultHttpClient and returns the
     * body without its line breaks, because readLine strips them before each line is appended.
     */
    String sendPost(String url, List<NameValuePair> urlParameters) throws Exception {

        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(url);

        post.setEntity(new UrlEncodedFormEntity(urlParameters));

        HttpResponse response = client.execute(post);
        System.out.println("\nSending 'POST' request to URL : " + url);
        System.out.println("Post parameters : " + post.getEntity());
        System.out.println("Response Code : " + response.getStatusLine().getStatusCode());

        BufferedReader rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));

        StringBuffer result = new StringBuffer();
        String line = "";
        while ((line = rd.readLine()) != null) {
            result.append(line);
        }
        System.out.println(result.toString());
        return result.toString();

    }



}
