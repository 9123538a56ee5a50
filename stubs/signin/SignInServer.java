/*
 * Stand-in for the sign-in server, on the JDK's HttpServer at 127.0.0.1. POST
 * /yg-api/wechatApp/getAccessToken takes a WXLoginRo as JSON and answers a LoginWXModel whose token
 * and user are made from the posted code (a guest keeps the userId it sent); an empty code fails.
 */
package signin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class SignInServer {

    private final HttpServer server;
    /** The last request body, as posted. */
    public volatile String lastRequest;

    public SignInServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/yg-api/wechatApp/getAccessToken", exchange -> {
            lastRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject request = JsonParser.parseString(lastRequest).getAsJsonObject();
            String code = request.has("code") ? request.get("code").getAsString() : "";
            JsonObject answer = new JsonObject();
            if (code.isEmpty()) {
                answer.addProperty("code", 400);
                answer.addProperty("msg", "code 不能为空");
            } else {
                long userId = request.has("userId") ? request.get("userId").getAsLong() : code.hashCode() & 0xffffffL;
                JsonObject user = new JsonObject();
                user.addProperty("userId", userId);
                user.addProperty("nickName", "微信用户" + code);
                user.addProperty("userNumber", 100000 + userId);
                user.addProperty("avator", "avatar/" + code + ".png");
                user.addProperty("loginChannel", "WX");
                JsonObject data = new JsonObject();
                data.addProperty("accessToken", "token-" + code);
                data.add("user", user);
                answer.addProperty("code", 200);
                answer.addProperty("msg", "成功");
                answer.add("data", data);
            }
            byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    public int start() {
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }
}
