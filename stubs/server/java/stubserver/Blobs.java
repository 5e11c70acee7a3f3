/*
 * Counts objects in a picture file by reading it, sampling every step-th pixel (step is the longer
 * side divided by 400, at least 1), choosing a grey threshold with Otsu's method, and
 * flood-filling each 4-connected region at or below it. Regions smaller than minArea, or whose box
 * covers over half the sampled picture, are dropped. Each remaining region becomes a box scaled
 * back by step, scored by area over box area. Unreadable files raise Backend.ApiError.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Object counting for the stand-in server: the objects are the connected dark blobs of the picture
 * (pixels darker than Otsu's threshold), each answered as a box in the picture's own pixels, in the
 * shape of the counting service's result (results[].location, name, score).
 */
final class Blobs {
    private Blobs() {
    }

    static Map<String, Object> count(Path file, String name) {
        try {
            BufferedImage image = ImageIO.read(file.toFile());
            if (image == null) throw new Backend.ApiError(Backend.FAILED, "图片格式不支持");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("log_id", Long.toString(System.nanoTime()));
            answer.put("results", boxes(image, name));
            return answer;
        } catch (IOException e) {
            throw new Backend.ApiError(Backend.FAILED, "图片读取失败");
        }
    }

    /** The dark blobs of an image, largest side scaled to at most 400 pixels while searching. */
    static List<Map<String, Object>> boxes(BufferedImage image, String name) {
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 400);
        int w = image.getWidth() / step, h = image.getHeight() / step;
        int[] luma = new int[w * h];
        int[] histogram = new int[256];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = image.getRGB(x * step, y * step);
                int l = (299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000;
                luma[y * w + x] = l;
                histogram[l]++;
            }
        }
        int threshold = otsu(histogram, w * h);
        boolean[] seen = new boolean[w * h];
        List<Map<String, Object>> results = new ArrayList<>();
        int minArea = Math.max(4, w * h / 5000);
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || luma[start] > threshold) continue;
            int minX = w, minY = h, maxX = 0, maxY = 0, area = 0;
            ArrayDeque<Integer> queue = new ArrayDeque<>();
            queue.add(start);
            seen[start] = true;
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % w, y = p / w;
                area++;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? p - 1 : -1, x < w - 1 ? p + 1 : -1, y > 0 ? p - w : -1, y < h - 1 ? p + w : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && luma[n] <= threshold) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            int boxW = maxX - minX + 1, boxH = maxY - minY + 1;
            // Specks are noise, and a blob spanning the picture is background, not an object.
            if (area < minArea || boxW * boxH > w * h / 2) continue;
            Map<String, String> location = new LinkedHashMap<>();
            location.put("left", String.valueOf(minX * step));
            location.put("top", String.valueOf(minY * step));
            location.put("width", String.valueOf(boxW * step));
            location.put("height", String.valueOf(boxH * step));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("location", location);
            result.put("name", name);
            result.put("score", String.format(java.util.Locale.ROOT, "%.2f", Math.min(1.0, area / (double) (boxW * boxH))));
            results.add(result);
        }
        return results;
    }

    /** Otsu's threshold: the grey level that best separates the histogram into two classes. */
    private static int otsu(int[] histogram, int total) {
        long sum = 0;
        for (int i = 0; i < 256; i++) sum += (long) i * histogram[i];
        long sumBelow = 0;
        int below = 0, best = 0;
        double bestVariance = -1;
        for (int t = 0; t < 256; t++) {
            below += histogram[t];
            if (below == 0) continue;
            if (below == total) break;
            sumBelow += (long) t * histogram[t];
            double meanBelow = sumBelow / (double) below, meanAbove = (sum - sumBelow) / (double) (total - below);
            double variance = (double) below * (total - below) * (meanBelow - meanAbove) * (meanBelow - meanAbove);
            if (variance > bestVariance) {
                bestVariance = variance;
                best = t;
            }
        }
        return best;
    }
}
