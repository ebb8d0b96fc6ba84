// Part of the stand-in of the app's backend: starts it from the command line (--port N, --free-limit N).
package server;

public final class Main {
    public static void main(String[] args) throws Exception {
        int port = 8080;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--free-limit")) System.setProperty("stub.freeLimit", args[i + 1]);
        }
        StubServer.start(port);
        Thread.currentThread().join();
    }
}
