/*
 * Stand-in for the app's content server (https://content.example/...): a static HTTPS file server
 * on this machine, serving the sample files under stubs/content/files. The build makes its key,
 * trust store and a hosts file that points content.example here; tests and the start run it.
 */
package com.allania.godsongs.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Serves files under a folder over HTTPS; settings come from -Dstandin.* system properties. */
public final class StandInHttpsServer implements AutoCloseable {
  private final HttpsServer server;

  private StandInHttpsServer(HttpsServer server) {
    this.server = server;
  }

  public static StandInHttpsServer startFromSystemProperties() throws Exception {
    return start(
        Paths.get(req("standin.root")),
        Paths.get(req("standin.keyStore")),
        req("standin.keyStorePassword").toCharArray(),
        Integer.getInteger("standin.port", 443));
  }

  public static StandInHttpsServer start(Path root, Path keyStore, char[] pass, int port) throws Exception {
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = Files.newInputStream(keyStore)) {
      ks.load(in, pass);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
    kmf.init(ks, pass);
    // Pin the JDK provider so the server does not depend on what Robolectric put first in the provider list.
    SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
    ssl.init(kmf.getKeyManagers(), null, null);

    HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(ssl));
    Path base = root.toAbsolutePath().normalize();
    server.createContext("/", exchange -> serve(base, exchange));
    server.start();
    return new StandInHttpsServer(server);
  }

  private static void serve(Path base, HttpExchange ex) throws IOException {
    try (ex) {
      Path file = base.resolve(ex.getRequestURI().getPath().replaceFirst("^/+", "")).normalize();
      if (!"GET".equals(ex.getRequestMethod()) || !file.startsWith(base) || !Files.isRegularFile(file)) {
        ex.sendResponseHeaders(404, -1);
        return;
      }
      byte[] body = Files.readAllBytes(file);
      String type = file.toString().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream";
      ex.getResponseHeaders().set("Content-Type", type);
      ex.sendResponseHeaders(200, body.length);
      try (OutputStream out = ex.getResponseBody()) {
        out.write(body);
      }
    }
  }

  public int port() {
    return server.getAddress().getPort();
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private static String req(String key) {
    String v = System.getProperty(key);
    if (v == null) throw new IllegalStateException("missing -D" + key + " (set in surefire argLine)");
    return v;
  }
}
