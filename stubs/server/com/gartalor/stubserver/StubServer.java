/*
 * Stand-in written for this project: the app's backend SOAP server cannot be had, so this small
 * server answers the operations that com.gartalor.tracker.service.TRIWebServices calls, from an
 * in-memory H2 database made from schema.sql and seed.sql (next to the package folder).
 *
 *   POST /config   the configuration address: getUrlDetails(OrgCode) -> the org's service URL
 *                  and namespace
 *   POST /service  every other operation, named as the TRIWebServices method; each module class
 *                  (see MODULES) registers its own operations
 *   GET  /file/{name}?{parameters}  a file a module hands out (Module.registerFiles)
 *
 * Run by hand (port 8095 unless given), after mvn test-compile:
 *   java -cp target/test-classes:$HOME/.m2/repository/com/h2database/h2/2.3.232/h2-2.3.232.jar \
 *        com.gartalor.stubserver.StubServer [port]
 */
package com.gartalor.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

public final class StubServer {
    public static final String NAMESPACE = "http://gartalor.com/";
    private static final String SOAP_ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    /** The modules whose operations the service address answers; a module adds itself here. */
    private static final Module[] MODULES = {new CoreOperations(), new MicroCottonOperations(), new DispatchOperations(),
            new PlanningOperations(), new PeopleOperations(), new SalesOperations(), new PonmaniRajshreeOperations(),
            new SntVelsonsOperations(), new AgroOperations(), new DeviceOperations()};
    private static final AtomicInteger DATABASES = new AtomicInteger();

    private final Db db;
    private final HttpServer http;
    private final Map<String, Operation> config = new HashMap<>();
    private final Map<String, Operation> service = new HashMap<>();
    private final Map<String, Operation> files = new HashMap<>();

    private StubServer(int port) throws IOException, SQLException {
        db = new Db("jdbc:h2:mem:stubserver" + DATABASES.incrementAndGet() + ";DATABASE_TO_LOWER=TRUE");
        db.runScript("schema.sql");
        db.runScript("seed.sql");
        config.put("getUrlDetails", this::getUrlDetails);
        for (Module module : MODULES) {
            module.register(service);
            module.registerFiles(files);
            for (String resource : module.sqlResources()) {
                db.runScript(resource);
            }
        }
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/config", exchange -> answer(exchange, config));
        http.createContext("/service", exchange -> answer(exchange, service));
        http.createContext("/file/", this::file);
        http.start();
    }

    /** Starts a server with a fresh database on the port (0 = any free port). */
    public static StubServer start(int port) throws IOException, SQLException {
        return new StubServer(port);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The server's database, for looking at what it stored. */
    public Db db() {
        return db;
    }

    public void stop() throws SQLException {
        http.stop(0);
        db.close();
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Stub server: http://localhost:" + server.getPort() + "/config and /service");
        Thread.currentThread().join();
    }

    /**
     * The configuration call: the service address (on the host the app reached) and namespace. All
     * organisations share this one service, which itself answers an unknown org code with "-1".
     */
    private Object getUrlDetails(SoapCall call) {
        return new Xml().add("Response_Status", "1")
                .add("ServiceUrl", "http://" + call.host + "/service")
                .add("NameSpaceUrl", NAMESPACE);
    }

    /** Requests are answered one at a time, so operations need no locking of their own. */
    private synchronized void answer(HttpExchange exchange, Map<String, Operation> operations) throws IOException {
        int status = 200;
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element envelope = factory.newDocumentBuilder().parse(in).getDocumentElement();
            Element request = firstChild(firstChild(envelope, "Body"), null);
            String method = request.getLocalName();
            Operation operation = operations.get(method);
            if (operation == null) {
                status = 500;
                body = fault("soap:Client", "Unknown operation " + method);
            } else {
                Map<String, String> params = new HashMap<>();
                for (Node child = request.getFirstChild(); child != null; child = child.getNextSibling()) {
                    if (child instanceof Element) {
                        params.putIfAbsent(child.getLocalName(), child.getTextContent());
                    }
                }
                Object result = operation.handle(new SoapCall(method, params, exchange.getRequestHeaders().getFirst("Host"), db));
                String content = result == null ? "" : result instanceof Xml ? result.toString() : Xml.escape(result.toString());
                body = "<" + method + "Response xmlns=\"" + NAMESPACE + "\"><" + method + "Result>" + content
                        + "</" + method + "Result></" + method + "Response>";
            }
        } catch (Exception e) {
            status = 500;
            body = fault("soap:Server", String.valueOf(e));
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_ENV
                + "\"><soap:Body>" + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A file of a module: its bytes, 404 when there is no such file. */
    private synchronized void file(HttpExchange exchange) throws IOException {
        byte[] bytes = null;
        int status = 404;
        try {
            Operation operation = files.get(exchange.getRequestURI().getPath().substring("/file/".length()));
            if (operation != null) {
                Map<String, String> params = new HashMap<>();
                String query = exchange.getRequestURI().getRawQuery();
                for (String pair : query == null ? new String[0] : query.split("&")) {
                    String[] nameValue = pair.split("=", 2);
                    params.putIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                            nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
                }
                bytes = (byte[]) operation.handle(new SoapCall("file", params, exchange.getRequestHeaders().getFirst("Host"), db));
                status = bytes == null ? 404 : 200;
            }
        } catch (Exception e) {
            status = 500;
        }
        exchange.sendResponseHeaders(status, status == 200 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private static String fault(String code, String message) {
        return "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + Xml.escape(message)
                + "</faultstring></soap:Fault>";
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && (localName == null || localName.equals(child.getLocalName()))) {
                return (Element) child;
            }
        }
        throw new IllegalArgumentException("no " + (localName == null ? "operation" : localName) + " element");
    }
}
