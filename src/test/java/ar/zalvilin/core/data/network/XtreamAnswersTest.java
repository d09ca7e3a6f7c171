/*
 * Fetches answers from an in-process IPTV server over plain HTTP and decodes them with the app's
 * shared Moshi instance from JsonSupport, checking what each adapter turns the raw JSON into. A
 * new server is started before each test and stopped after it, so every test reads from its own
 * instance at its own base URL. Three tests decode server or literal bodies into response classes.
 * The fourth writes Xtream login parameters to JSON and reads them back.
 */
package ar.zalvilin.core.data.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import ar.zalvilin.core.data.network.stalker.VodItem;
import ar.zalvilin.core.data.network.xtreamcodes.VodCategory;
import ar.zalvilin.core.data.network.xtreamcodes.XtreamCodes$Params;
import ar.zalvilin.core.data.playlist.xtreamcodes.ServerInfoResponse;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import iptvserver.IptvServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import unnamed.JsonSupport;

/** The stand-in server's Xtream Codes and Stalker answers, decoded through the app's adapters. */
public class XtreamAnswersTest {
    private IptvServer server;

    @Before
    public void start() throws IOException {
        // Each test gets a server started fresh from the default data directory, so no state
        // carries over between tests.
        server = IptvServer.start(IptvServer.defaultDataDir());
    }

    @After
    public void stop() {
        server.stop();
    }

    private String get(String path) throws IOException {
        // The path carries the query string as well, so each test chooses the endpoint and the
        // action in one argument.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // getInputStream throws an IOException on an error status, so a failed request fails the
        // test instead of yielding an error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void loginAnswerGivesTheServerTimezone() throws IOException {
        // Without an action parameter the endpoint gives the login answer, whose server info
        // carries the timezone.
        String body = get("/player_api.php?username=alice&password=secret1");
        ServerInfoResponse info = JsonSupport.getInstance().adapter(ServerInfoResponse.class).fromJson(body);
        assertEquals("Europe/Madrid", info.serverInfo.timezone);
    }

    @Test
    public void categoriesWithTextIdsBecomeNumbers() throws IOException {
        String body = get("/player_api.php?username=alice&password=secret1&action=get_live_categories");
        // A raw List class would not tell Moshi the element type, so the parameterized type is
        // built for List of VodCategory.
        JsonAdapter<List<VodCategory>> adapter = JsonSupport.getInstance()
                .adapter(Types.newParameterizedType(List.class, VodCategory.class));
        List<VodCategory> categories = adapter.fromJson(body);
        assertEquals(2, categories.size());
        // The id arrives as text in the answer and is decoded to a number.
        assertEquals(2, categories.get(1).id);
        assertEquals("Sport", categories.get(1).name);
    }

    @Test
    public void stalkerVodItemsKeepTheirFields() throws IOException {
        String body = "{\"id\":\"801:2\",\"category_id\":\"5\",\"name\":\" Portal Film \","
                + "\"is_series\":\"0\",\"screenshot_uri\":false,\"rating_imdb\":\"6.5\",\"rating_kinopoisk\":\"\","
                + "\"added\":\"2023-01-01 10:00:00\",\"year\":\"2019-05-01\",\"time\":\"95\",\"series\":\"\"}";
        // The literal body mixes strings, an empty string and a false value, to exercise how the
        // adapter maps each field.
        VodItem item = JsonSupport.getInstance().adapter(VodItem.class).fromJson(body);
        // Only the number before the colon in the id is kept.
        assertEquals(Long.valueOf(801), item.numericId);
        assertEquals(Long.valueOf(5), item.categoryId);
        assertEquals("Portal Film", item.name);
        // A false where a URI is expected decodes to null, as does the empty Kinopoisk rating on
        // the next line.
        assertNull(item.screenshotUri);
        assertNull(item.ratingKinopoisk);
        assertEquals(6.5f, item.ratingImdb, 0f);
        assertEquals("2019", item.releaseYear);
        // The time of 95 minutes becomes 95 × 60 = 5700 seconds.
        assertEquals(Integer.valueOf(5700), item.durationSeconds);
        assertEquals(Long.valueOf(1672567200L), item.addedTimestamp);
        // An empty series string gives an empty episode list, not null.
        assertTrue(item.episodes.isEmpty());
    }

    @Test
    public void xtreamLoginIsKeptWithShortKeys() throws IOException {
        JsonAdapter<XtreamCodes$Params> adapter = JsonSupport.getInstance().adapter(XtreamCodes$Params.class);
        String json = adapter.toJson(new XtreamCodes$Params(7, server.baseUrl(), "alice", "secret1", "ts"));
        // The adapter writes only the short keys h, u, p and o, so the id given to the constructor
        // is not in the JSON.
        assertEquals("{\"h\":\"" + server.baseUrl() + "\",\"u\":\"alice\",\"p\":\"secret1\",\"o\":\"ts\"}", json);
        XtreamCodes$Params back = adapter.fromJson(json);
        // Because the id is not written, reading the JSON back gives 0 instead of the 7 that went
        // in.
        assertEquals(0, back.id);
        assertEquals("secret1", back.password);
    }
}
