package ir.milanor.musicmanager;

import app.di.NetworkModule;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Runs the web API stand-in (stubs/LastFmStandIn.java) as a child process and points the app's
 * base URL at it. A restart keeps the port, so an app already built keeps reaching it.
 */
public final class StandIn {
    private static Process process;
    private static int port;

    public static synchronized void start() throws Exception {
        if (process != null && process.isAlive()) {
            return;
        }
        String java = new File(System.getProperty("java.home"), "bin/java").getPath();
        process = new ProcessBuilder(java, "stubs/LastFmStandIn.java", String.valueOf(port)).redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)).readLine();
        if (line == null || !line.startsWith("listening on ")) {
            throw new IllegalStateException("the stand-in did not start: " + line);
        }
        port = Integer.parseInt(line.replaceAll(".*:(\\d+)/$", "$1"));
        System.setProperty(NetworkModule.BASE_URL_PROPERTY, "http://127.0.0.1:" + port + "/2.0/");
        final Process started = process;
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
    }

    public static synchronized void stop() throws Exception {
        process.destroy();
        process.waitFor();
    }
}
