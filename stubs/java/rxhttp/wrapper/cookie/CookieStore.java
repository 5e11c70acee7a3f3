package rxhttp.wrapper.cookie;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Stand-in for RxHttp's persistent cookie jar (not the library's code): cookies kept in memory and
 * in a file, one "url cookie" line each, so they outlive the process; expired ones are dropped.
 */
public class CookieStore implements CookieJar {

    private final File file;
    private final List<Cookie> cookies = new ArrayList<>();
    private final List<HttpUrl> urls = new ArrayList<>();

    /**
     * Here file is one plain file, read once when the store is built and rewritten whole on each
     * save; RxHttp's CookieStore takes a directory and keeps its cookies in a disk cache there.
     */
    public CookieStore(File file) {
        this.file = file;
        if (file.isFile()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    int space = line.indexOf(' ');
                    HttpUrl url = space > 0 ? HttpUrl.parse(line.substring(0, space)) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, line.substring(space + 1));
                    if (cookie != null) {
                        cookies.add(cookie);
                        urls.add(url);
                    }
                }
            } catch (IOException e) {
                cookies.clear();
                urls.clear();
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        for (Cookie cookie : received) {
            for (int i = cookies.size() - 1; i >= 0; i--) {
                Cookie old = cookies.get(i);
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    cookies.remove(i);
                    urls.remove(i);
                }
            }
            cookies.add(cookie);
            urls.add(url);
        }
        write();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = cookies.size() - 1; i >= 0; i--) {
            if (cookies.get(i).expiresAt() < now) {
                cookies.remove(i);
                urls.remove(i);
            } else if (cookies.get(i).matches(url)) {
                matching.add(cookies.get(i));
            }
        }
        return matching;
    }

    private void write() {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return;
        }
        try (Writer writer = new FileWriter(file)) {
            for (int i = 0; i < cookies.size(); i++) {
                if (cookies.get(i).persistent()) {
                    writer.write(urls.get(i) + " " + cookies.get(i) + "\n");
                }
            }
        } catch (IOException e) {
            // the cookies stay in memory for this run
        }
    }
}
