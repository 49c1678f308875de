import java.io.IOException;
import java.io.Reader;

/**
 * Reads one output stream of a child process to its end on a daemon thread, so that the child
 * never blocks on a full pipe that nobody reads. The reader is closed at the end of the stream.
 */
class StreamDrainer extends Thread {

    private final Reader in;

    private StreamDrainer(Reader in) {
        this.in = in;
        setDaemon(true);
    }

    static void drain(Reader in) {
        new StreamDrainer(in).start();
    }

    public void run() {
        char[] buffer = new char[4096];
        try {
            while (in.read(buffer) != -1) {
            }
            in.close();
        } catch (IOException e) {
        }
    }
}
