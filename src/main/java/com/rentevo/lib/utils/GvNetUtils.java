/*
 * Sends an HTTPS POST with the given map as a form body and returns the reply text. The short
 * overload fills in 3-second connect and read timeouts and hands off to the full one. That one
 * builds the key=value body, writes it, checks the status, reads the reply line by line and trims
 * it. Each stage is logged under the shared TAG, and the finally block closes the stream and
 * disconnects.
 */
package com.rentevo.lib.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class GvNetUtils {

    private static String TAG = "GvNetUtils";

    // Timeouts (in ms) we specify for each http request by default, where the
    // other attribute did not set
    private final static int CONNECT_TIMEOUT = 3000;
    private final static int READ_TIMEOUT = 3000;

    /**
     * Httppost 서버데이터통신 유틸
     * 
     * @param endpoint
     *            url
     * @param _params
     *            파라메터값
     * @return 서버로부터 받은값
     * @throws IOException
     *             IO 익셉션 상세
     */
    public static String httpPost(String endpoint, Map<String, String> _params, String _tag) throws IOException {
        return httpPost(endpoint, _params, _tag, CONNECT_TIMEOUT, READ_TIMEOUT);
    }
    
    /**
     * Returns the trimmed body only on status 200; a malformed endpoint throws
     * IllegalArgumentException before any connection is opened.
     */
    public static String httpPost(String endpoint, Map<String, String> _params, String _tag, int _connectTimeout,
            int _readTimeout) throws IOException {
        // A non-null tag replaces the static TAG, so later calls that pass null keep logging under
        // this one.
        if (_tag != null) {
            TAG = _tag;
        }
        
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }

        // Pairs are appended in the map's iteration order with '&' only between them: {id=7,
        // lang=ko} becomes id=7&lang=ko, and an empty map gives an empty body.
        StringBuilder bodyBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = _params.entrySet().iterator();

        // 파라메터 생성
        while (iterator.hasNext()) {
            Map.Entry<String, String> param = iterator.next();
            bodyBuilder.append(param.getKey()).append('=').append(param.getValue());

            if (iterator.hasNext()) {
                bodyBuilder.append('&');
            }
        }

        String body = bodyBuilder.toString();
        HttpsURLConnection urlConnection = null;
        InputStream in = null;

        String strRes = null;

        try {
            // The cast needs an https endpoint; for plain http it throws ClassCastException, which
            // the catch below logs.
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            // Output must be enabled before getOutputStream is called, or writing the body fails.
            urlConnection.setDoOutput(true);

            urlConnection.setConnectTimeout(_connectTimeout);
            urlConnection.setReadTimeout(_readTimeout);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");

            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(body.getBytes());
            out.flush();

            GvUtils.log("+-------------------------------");
            GvUtils.log(TAG + " httpPost _params : " + body);
            GvUtils.log("+-------------------------------");

            // The body is finished and closed before getResponseCode, which sends the request and
            // waits for the status.
            out.close();

            // HttpsURLConnection의 response code를 확인
            int status = urlConnection.getResponseCode();

            GvUtils.log("+-------------------------------");
            GvUtils.log(TAG + " HttpsURLConnection : " + status);
            GvUtils.log("+-------------------------------");

            // Only 200 is accepted: a 201 or 204 also throws here, and the catch rethrows it to
            // the caller.
            if (status != HttpURLConnection.HTTP_OK)
                throw new IOException("httpPost failed with error code " + status);

            in = new BufferedInputStream(urlConnection.getInputStream());

            BufferedReader inf = new BufferedReader(new InputStreamReader(in), 8192);
            StringBuffer buff = new StringBuffer();

            String line;
            while ((line = inf.readLine()) != null) {
                // Each line gets a newline back, and the trim below strips the last one plus any
                // surrounding whitespace.
                buff.append(line + "\n");
            }

            String result = buff.toString().trim();
            inf.close();
            in.close();

            GvUtils.log("+-------------------------------");
            GvUtils.log(TAG + " result : " + result);
            GvUtils.log("+-------------------------------");

            // A reply whose trimmed text is exactly 404 counts as a failure even though the status
            // was 200.
            if (result != null && result.equals("404")) {
                throw new IOException("httpPost failed with error code 404");
            }

            strRes = result;
        } catch (Exception e) {
            GvUtils.log("+-------------------------------");
            GvUtils.log(TAG + " excutePost Exception\t " + e.toString());
            GvUtils.log("+-------------------------------");

            e.printStackTrace();
            // IOExceptions reach the caller after logging; any other exception is only logged, so
            // strRes stays null and null is returned.
            if (e instanceof IOException) throw (IOException) e;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }

            GvUtils.log("+-------------------------------");
            GvUtils.log(TAG + " disconnected ");
            GvUtils.log("+-------------------------------");
        }

        return strRes;
    }

    
	/** 
	* URLEncoder 함수를 호출하고, 에러 발생시 처리
	* @param _str 인코딩할 String
	* @return 인코딩된 String
	*/
	public static String urlEncode(String _str) {
		// Starts as the input so that, if encoding throws, the unencoded string is returned.
		String str = _str;
		
		try {
			str = URLEncoder.encode(_str, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return str;
	}

}
