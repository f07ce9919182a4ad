/*
 * Reports whether the device has a connected active network, using the system connectivity
 * service, and reads an HTTP connection's whole response body into a byte array.
 */
package app.measurement;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ConnectivityChecker extends InitializableBase {
    public ConnectivityChecker(ServiceContext context) {
        super(context);
    }
    public final boolean isNetworkConnected() {
        boolean flag = false;
        checkInitialized();
        ConnectivityManager connectivityManager = (ConnectivityManager)getContext().getSystemService("connectivity");
        // A missing service or a SecurityException from the lookup both leave networkinfo null, so
        // the method answers false instead of failing.
        NetworkInfo networkinfo = null;
        if(connectivityManager != null) {
            try {
                networkinfo = connectivityManager.getActiveNetworkInfo();
            }
            catch(SecurityException e) {
                networkinfo = null;
            }
        }

        if(networkinfo != null && networkinfo.isConnected()) {
            flag = true;
        }
        return flag;
    }

    /**
     * Copies the stream in 1024-byte chunks until read reports end of stream; the finally block
     * closes the input stream even when a read throws, and the exception still propagates.
     */
    private static byte[] readStream(HttpURLConnection conn) throws IOException{
        InputStream in = null;
        byte[] outByte = null;
        try{
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            in = conn.getInputStream();
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = in.read(buff)) > 0){
                output.write(buff,0,len);
            }
            outByte = output.toByteArray();
        }finally {
            if (in != null){
                in.close();
            }
        }
        return outByte;
    }

    /**
     * Returns the full body that readStream collects from the connection's input stream.
     */
    public static byte[] readResponseBody(ConnectivityChecker checker, HttpURLConnection connection) throws IOException {
        return readStream(connection);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
