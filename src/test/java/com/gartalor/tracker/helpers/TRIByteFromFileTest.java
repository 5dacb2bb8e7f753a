package com.gartalor.tracker.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** A log file counts as uploaded (and TRIPushHelper deletes it) only when the server answers "1". */
@RunWith(RobolectricTestRunner.class)
public class TRIByteFromFileTest {
    private HttpServer server;
    private String request;
    private String answer;
    private TRIByteFromFile files;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/Service.asmx", exchange -> {
            request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] reply = ("<v:Envelope xmlns:v=\"http://schemas.xmlsoap.org/soap/envelope/\"><v:Body>"
                    + "<sendFileServerResponse><sendFileServerResult>" + answer
                    + "</sendFileServerResult></sendFileServerResponse></v:Body></v:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        TRISession session = new TRISession(context);
        session.putServiceUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/Service.asmx");
        session.putNameSpaceUrl("http://gartalor.com/");
        files = new TRIByteFromFile(context);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theFileGoesUpWithItsNameAndCountsOnlyWhenAccepted() throws Exception {
        File log = File.createTempFile("Error_", ".txt");
        Files.write(log.toPath(), "GPS OFF\n".getBytes(StandardCharsets.UTF_8));
        byte[] bytes = files.getBytesFromFile(log);

        answer = "1";
        assertTrue(files.sendFileServer(bytes, log.getName()));
        assertTrue(request.contains("<FileName>" + log.getName() + "</FileName>"));
        assertTrue(request.contains("<FileBytes>" + Base64.getEncoder().encodeToString("GPS OFF\n".getBytes(StandardCharsets.UTF_8)) + "</FileBytes>"));

        answer = "0";
        assertFalse(files.sendFileServer(bytes, log.getName()));
    }
}
