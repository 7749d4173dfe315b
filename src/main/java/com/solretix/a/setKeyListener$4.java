/*
 * Sends one HTTP POST for the setKeyListener it is given and reports the outcome back to that
 * listener. run() builds the connection from the listener's URL string, header map and timeout. It
 * writes the listener's body string either as raw bytes or through a character writer. On a 200
 * response it passes the whole response text to the listener; any other status code, or a caught
 * I/O failure tagged with its setMin kind, goes to the listener's other callbacks. The connection,
 * writer and output stream are stored on the listener, so the cleanup afterwards reads them back
 * from there and closes each one that is non-null. Two static counters, Cardinal and configure,
 * are updated along the way and are shared by every instance.
 */
package com.solretix.a;

import androidx.appcompat.widget.SwitchCompat$$ExternalSyntheticOutline0;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Has no return value: every result, status code or failure reaches the caller only through
 * callbacks on the listener.
 */
public final class setKeyListener$4 implements Runnable {
    /**
     * Static, so shared by all instances and threads. Each update below reduces a sum modulo 128,
     * so from non-negative values they stay within 0..127.
     */
    public static int Cardinal;
    public static int configure = 1;
    /**
     * Supplies the request settings and receives the callbacks. It also owns the connection and
     * streams that the cleanup closes.
     */
    public setKeyListener getInstance;

    public setKeyListener$4(setKeyListener listener) {
        getInstance = listener;
    }

    @Override
    public final void run() {
        // Declared outside both try blocks so every cleanup path can close it. It stays null
        // unless a 200 response was reached.
        BufferedReader bufferedReader = null;
        // the kind of request failure that was reported, null once the response was handled
        setMin failure = null;
        try {
            try {
                // A malformed URL string throws MalformedURLException, which is caught below. A
                // connection that is not an HttpsURLConnection fails the cast with
                // ClassCastException instead, which only the outer Throwable handler catches.
                URL url = new URL(this.getInstance.getInstance);
                this.getInstance.cca_continue = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                this.getInstance.cca_continue.setRequestMethod("POST");
                this.getInstance.cca_continue.setRequestProperty("Content-Type", this.getInstance.values_2.get("Content-Type"));
                this.getInstance.cca_continue.setRequestProperty("Accept", this.getInstance.values_2.get("Accept"));
                // One int serves as both timeouts, in milliseconds; zero means wait indefinitely.
                // A negative value throws IllegalArgumentException, which reaches the outer
                // handler.
                this.getInstance.cca_continue.setReadTimeout(this.getInstance.Cardinal);
                this.getInstance.cca_continue.setConnectTimeout(this.getInstance.Cardinal);
                // true ^ containsKey inverts the test and the outer ! inverts it back, so the
                // charset header is set only when the map has a "charset" key.
                if (!(true ^ this.getInstance.values_2.containsKey("charset"))) {
                    int before = Cardinal;
                    int common = before & 0x4f;
                    int combined = -(-(before ^ 0x4f | common));
                    // -(-x) is x, so combined is before ^ 0x4f | common. With before = 0: common =
                    // 0, combined = 79, step = 79, so configure becomes 79.
                    int step = (common & combined) + (combined | common);
                    configure = step % 128;
                    int parity = step % 2;
                    this.getInstance.cca_continue.setRequestProperty("charset", this.getInstance.values_2.get("charset"));
                    int after = Cardinal;
                    // XOR plus the doubled AND is addition written with its carry, so nextStep =
                    // after + 0x4b; for example, after = 5 gives 80.
                    int nextStep = (after ^ 0x4b) + ((after & 0x4b) << 1);
                    configure = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                // JOSE mode sends raw bytes through a DataOutputStream; every other mode writes
                // the same string through an OutputStreamWriter. Each branch stores its stream on
                // the listener for the cleanup to find.
                if (this.getInstance.cleanup_2 == setMovementMethod.JOSE) {
                    this.getInstance.init_2 = new DataOutputStream(this.getInstance.cca_continue.getOutputStream());
                    OutputStream outputStream = this.getInstance.init_2;
                    // Called after the output stream is opened and before getWarnings is read for
                    // sending.
                    setKeyListener.cca_continue(this.getInstance);
                    // getBytes() with no argument encodes with the platform default charset, as
                    // the OutputStreamWriter in the other branch also does.
                    outputStream.write(this.getInstance.getWarnings.getBytes());
                    this.getInstance.init_2.flush();
                } else {
                    this.getInstance.configure = new OutputStreamWriter(this.getInstance.cca_continue.getOutputStream());
                    this.getInstance.configure.write(this.getInstance.getWarnings);
                    this.getInstance.configure.flush();
                    int counter = Cardinal;
                    // ((c | k) << 1) - (c ^ k) equals c + k, and the next line subtracts 1,
                    // because & ~0 keeps the value and | 0xffffffff is -1. For counter = 0: 46,
                    // then step = 45.
                    int doubled = ((counter | 0x2e) << 1) - (counter ^ 0x2e);
                    int step = (doubled & ~0) + (doubled | 0xffffffff);
                    configure = step % 128;
                    int parity = step % 2;
                }
                // Only exactly 200 counts as success; 201 or 204 take the else branch and are
                // reported as status codes. getResponseCode also sends the request and can throw
                // IOException, which is caught below.
                if (!(this.getInstance.cca_continue.getResponseCode() != 200)) {
                    bufferedReader = new BufferedReader(new InputStreamReader(this.getInstance.cca_continue.getInputStream()));
                    StringBuilder sb = new StringBuilder();
                    int start = Cardinal;
                    int step = (start & 0x55) + (start | 0x55);
                    configure = step % 128;
                    int parity = step % 2;
                    // readLine strips line terminators, and each line gets "\n" appended. So
                    // "a\r\nb" becomes "a\nb\n", and an empty body gives "".
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (!(readLine != null)) {
                            break;
                        }
                        int lineCounter = configure;
                        int common = lineCounter & 0x33;
                        // (x ^ k | x & k) is x | k, and subtracting ~-y and then 1 subtracts y,
                        // where y is x ^ k. So lineStep = lineCounter + 0x33; configure = 79 gives
                        // 130, and Cardinal becomes 2.
                        int lineStep = ((lineCounter ^ 0x33 | common) << 1) - ~-(~common & (lineCounter | 0x33)) - 1;
                        Cardinal = lineStep % 128;
                        int lineParity = lineStep % 2;
                        sb.append(readLine);
                        sb.append("\n");
                        int appended = configure;
                        int both = appended & 0x23;
                        int either = appended | 0x23;
                        int appendStep = (both & either) + (either | both);
                        Cardinal = appendStep % 128;
                        int appendParity = appendStep % 2;
                    }
                    // Hands the accumulated response text to the listener only after the whole
                    // stream has been read.
                    this.getInstance.cca_continue(sb.toString());
                    int end = Cardinal;
                    int shared = end & 5;
                    int endStep = ((end | 5) & ~shared) + (shared << 1);
                    configure = endStep % 128;
                    int endParity = endStep % 2;
                } else {
                    // A non-200 status is reported by its code alone; the response body is not
                    // read in this case.
                    this.getInstance.getInstance(this.getInstance.cca_continue.getResponseCode());
                }
            } catch (ProtocolException e) {
                failure = setMin.PROTOCOL_EXCEPTION;
                this.getInstance.cca_continue(e, setMin.PROTOCOL_EXCEPTION);
            } catch (MalformedURLException e) {
                failure = setMin.MALFORMED_URL_EXCEPTION;
                this.getInstance.cca_continue(e, setMin.MALFORMED_URL_EXCEPTION);
            } catch (SocketTimeoutException e) {
                failure = setMin.SOCKET_TIMEOUT_EXCEPTION;
                this.getInstance.cca_continue(e, setMin.SOCKET_TIMEOUT_EXCEPTION);
            } catch (IOException e) {
                failure = setMin.IO_EXCEPTION;
                this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
            }
        } catch (Throwable th) {
            // Releases resources in a fixed order: connection, reader, writer, output stream. A
            // failed close is reported as IO_EXCEPTION and does not stop the steps after it.
            HttpURLConnection connection = this.getInstance.cca_continue;
            if (connection != null) {
                connection.disconnect();
                int counter = Cardinal;
                int step = ((counter | 0x6f) << 1) - (counter ^ 0x6f);
                configure = step % 128;
                int parity = step % 2;
            }
            if (bufferedReader != null) {
                int shifted = Cardinal + 38;
                int step = (shifted & ~0) + (shifted | 0xffffffff);
                configure = step % 128;
                try {
                    bufferedReader.close();
                    if (step % 2 == 0) {
                        int fault = 57 / 0;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            Writer writer = this.getInstance.configure;
            if (writer != null) {
                int counter = Cardinal;
                int step = (counter ^ 4) + ((counter & 4) << 1) + 0 - 1;
                configure = step % 128;
                try {
                    writer.close();
                    if (step % 2 == 0) {
                        int fault = 40 / 0;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = this.getInstance.init_2;
            if (outputStream != null) {
                int counter = Cardinal;
                int step = (counter & ~0x2b | ~counter & 0x2b) - ~-(-((counter & 0x2b) << 1)) - 1;
                configure = step % 128;
                int parity = step % 2;
                try {
                    outputStream.close();
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            // Rethrows the original throwable unchanged after cleanup.
            throw th;
        }
        // failure picks one of five branches. Each disconnects and then closes the reader, writer
        // and output stream in the same order, and the branches differ only in their counter
        // updates.
        if (failure == null) {
            HttpURLConnection connection = this.getInstance.cca_continue;
            if (connection != null) {
                int step = SwitchCompat$$ExternalSyntheticOutline0.m(Cardinal, 19, 1, 1);
                configure = step % 128;
                if (step % 2 == 0) {
                    connection.disconnect();
                    throw null;
                }
                connection.disconnect();
            }
            if (bufferedReader != null) {
                // step is configure + 43, and it is stored in Cardinal.
                int step = configure + 44 - 1;
                Cardinal = step % 128;
                try {
                    bufferedReader.close();
                    if (step % 2 != 0) {
                        int fault = 77 / 0;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            // Taken from the listener, so a writer the listener still holds is closed here even
            // when this run used the byte-stream mode.
            Writer writer = this.getInstance.configure;
            if (writer != null) {
                int counter = Cardinal;
                int step = ((counter | 0x5b) << 1) - (counter ^ 0x5b);
                configure = step % 128;
                int parity = step % 2;
                try {
                    writer.close();
                    int closed = Cardinal;
                    int nextStep = (closed ^ 0x68) + ((closed & 0x68) << 1) - 1;
                    configure = nextStep % 128;
                    int nextParity = nextStep % 2;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            // Every branch returns after trying to close the output stream, so the counter update
            // at the end of run() is reached only when the listener's init_2 is null.
            OutputStream outputStream = this.getInstance.init_2;
            if (outputStream != null) {
                // step is configure + 81; from configure = 0, Cardinal becomes 81.
                int step = configure + 81;
                Cardinal = step % 128;
                int parity = step % 2;
                try {
                    outputStream.close();
                    return;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                    return;
                }
            }
        } else if (failure == setMin.PROTOCOL_EXCEPTION) {
            // Cleanup after a ProtocolException, in the same order as the success path.
            HttpURLConnection connection = this.getInstance.cca_continue;
            if (connection != null) {
                connection.disconnect();
                int counter = configure;
                int step = ((counter ^ 0x6f | counter & 0x6f) << 1) - ~-(~counter & 0x6f | counter & ~0x6f) - 1;
                Cardinal = step % 128;
                int parity = step % 2;
            }
            if (bufferedReader != null) {
                int counter = configure;
                int step = (counter & 0x25) + (counter | 0x25);
                Cardinal = step % 128;
                try {
                    bufferedReader.close();
                    if (step % 2 != 0) {
                        int fault = 98 / 0;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            Writer writer = this.getInstance.configure;
            if (writer != null) {
                int counter = configure;
                int doubled = (counter | 0x11) << 1;
                int negated = -(~counter & 0x11 | counter & ~0x11);
                int step = ((doubled | negated) << 1) - (negated ^ doubled);
                Cardinal = step % 128;
                try {
                    writer.close();
                    if (step % 2 != 0) {
                        throw null;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = this.getInstance.init_2;
            if (outputStream != null) {
                int counter = Cardinal;
                int step = (counter ^ 0x35) + ((counter & 0x35) << 1);
                configure = step % 128;
                try {
                    outputStream.close();
                    if (step % 2 == 0) {
                        throw null;
                    }
                    return;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                    return;
                }
            }
        } else if (failure == setMin.MALFORMED_URL_EXCEPTION) {
            // Cleanup after a MalformedURLException. Here the connection field may be null if the
            // URL failed before openConnection, and the null check skips disconnect.
            HttpURLConnection connection = this.getInstance.cca_continue;
            if (connection != null) {
                connection.disconnect();
                int counter = Cardinal;
                int either = counter | 0x79;
                int step = (either << 1) - (~(counter & 0x79) & either);
                configure = step % 128;
                int parity = step % 2;
            }
            if (bufferedReader != null) {
                // step is Cardinal + 29; Cardinal = 0 gives configure 29.
                int step = Cardinal + 30 - 1;
                configure = step % 128;
                try {
                    bufferedReader.close();
                    if (step % 2 == 0) {
                        int fault = 82 / 0;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            Writer writer = this.getInstance.configure;
            if (writer != null) {
                // step is Cardinal + 63, reduced modulo 128 into configure.
                int step = Cardinal + 64 - 1;
                configure = step % 128;
                int parity = step % 2;
                try {
                    writer.close();
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = this.getInstance.init_2;
            if (outputStream != null) {
                int counter = Cardinal;
                int step = ((counter | 0x43) << 1) - ~-(counter ^ 0x43) - 1;
                configure = step % 128;
                try {
                    outputStream.close();
                    if (step % 2 == 0) {
                        int fault = 79 / 0;
                    }
                    return;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                    return;
                }
            }
        } else if (failure == setMin.SOCKET_TIMEOUT_EXCEPTION) {
            // Cleanup after a SocketTimeoutException, raised by either the connect or the read
            // timeout set from the listener's shared int.
            HttpURLConnection connection = this.getInstance.cca_continue;
            if (connection != null) {
                connection.disconnect();
            }
            if (bufferedReader != null) {
                int counter = configure;
                // ((c | k) << 1) - (c ^ k) is c + k, so step = configure + 0x21.
                int step = ((counter | 0x21) << 1) - (counter ^ 0x21);
                Cardinal = step % 128;
                int parity = step % 2;
                try {
                    bufferedReader.close();
                    int closed = Cardinal;
                    int differing = closed ^ 0x31;
                    int doubled = (closed & 0x31 | differing) << 1;
                    int negated = -differing;
                    int nextStep = ((doubled | negated) << 1) - (doubled ^ negated);
                    configure = nextStep % 128;
                    int nextParity = nextStep % 2;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            Writer writer = this.getInstance.configure;
            if (writer != null) {
                int counter = Cardinal;
                int shared = counter & 0x1d;
                int step = shared + (counter ^ 0x1d | shared);
                configure = step % 128;
                int parity = step % 2;
                try {
                    writer.close();
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = this.getInstance.init_2;
            if (outputStream != null) {
                int counter = configure;
                // doubled is counter + 0x50, and ~d + 2d equals d - 1, so step = counter + 79;
                // counter = 0 gives Cardinal 79.
                int doubled = ((counter | 0x50) << 1) - (counter ^ 0x50);
                int step = ~doubled + ((doubled & ~0) << 1);
                Cardinal = step % 128;
                try {
                    outputStream.close();
                    if (step % 2 != 0) {
                        int fault = 12 / 0;
                    }
                    return;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                    return;
                }
            }
        } else {
            // Only IO_EXCEPTION is left among the values assigned to failure, so this branch
            // handles a plain IOException.
            HttpURLConnection connection = this.getInstance.cca_continue;
            if (connection != null) {
                connection.disconnect();
                int counter = configure;
                int differing = counter ^ 0x65;
                int carried = (counter & 0x65) << 1;
                int step = (differing & carried) + (carried | differing);
                Cardinal = step % 128;
                int parity = step % 2;
            }
            if (bufferedReader != null) {
                int counter = Cardinal;
                // XOR plus the doubled AND adds, so step = Cardinal + 3.
                int step = (counter ^ 3) + ((counter & 3) << 1);
                configure = step % 128;
                int parity = step % 2;
                try {
                    bufferedReader.close();
                    int closed = Cardinal;
                    int shared = closed & 0x6f;
                    int combined = closed ^ 0x6f | shared;
                    int nextStep = (shared & combined) + (combined | shared);
                    configure = nextStep % 128;
                    int nextParity = nextStep % 2;
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            Writer writer = this.getInstance.configure;
            if (writer != null) {
                int counter = Cardinal;
                int shared = counter & 0x25;
                int differing = (counter | 0x25) & ~shared;
                int carried = shared << 1;
                int step = ((differing | carried) << 1) - (differing ^ carried);
                configure = step % 128;
                try {
                    writer.close();
                    if (step % 2 == 0) {
                        throw null;
                    }
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                }
            }
            OutputStream outputStream = this.getInstance.init_2;
            if (outputStream != null) {
                int counter = Cardinal;
                // (c & k) + (c | k) equals c + k, so step = Cardinal + 0x1b; Cardinal = 5 gives
                // configure 32.
                int step = (counter & 0x1b) + (counter | 0x1b);
                configure = step % 128;
                int parity = step % 2;
                try {
                    outputStream.close();
                } catch (IOException e) {
                    this.getInstance.cca_continue(e, setMin.IO_EXCEPTION);
                    // Returns right after reporting, so a failed close skips the counter update
                    // below it.
                    return;
                }
                int shifted = Cardinal + 38;
                // (x | -1) is -1, so this is -2 - ~shifted, which is shifted - 1; nextStep =
                // Cardinal + 37.
                int nextStep = ((shifted | 0xffffffff) << 1) - ~shifted;
                configure = nextStep % 128;
                int nextParity = nextStep % 2;
                return;
            }
        }
        // shared is the AND and doubled is the OR shifted left, and negated is minus the XOR. The
        // combination reduces to last + 0x21, so last = 0 gives Cardinal 33.
        int last = configure;
        int shared = last & 0x21;
        int doubled = (last ^ 0x21 | shared) << 1;
        int negated = -((last | 0x21) & ~shared);
        int step = ((doubled | negated) << 1) - (negated ^ doubled);
        Cardinal = step % 128;
        int parity = step % 2;
    }
}
