// Part of the stand-in REST server (see ApiServer.java): the pictures and the video it serves as media, made in code.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * The bytes the stand-in serves as media, made here: plain PNG pictures (a map tile, a captcha showing its code in
 * seven-segment digits) and a listing video as DASH (a manifest, an fMP4 initialisation segment and one media
 * segment of 16x16 H.264 baseline frames, each coded as an uncompressed I_PCM macroblock).
 */
final class Media {
    private Media() {}

    // ---- PNG ----

    /** An 8-bit grey PNG of the given pixels (row by row). */
    static byte[] png(int width, int height, byte[] grey) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            raw.write(grey, y * width, width);
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        Bits ihdr = new Bits();
        ihdr.u32(width).u32(height).u8(8).u8(0).u8(0).u8(0).u8(0);
        chunk(out, "IHDR", ihdr.bytes());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        Bits b = new Bits().u32(data.length);
        out.writeBytes(b.bytes());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(new Bits().u32((int) crc.getValue()).bytes());
    }

    /** A map tile: one light grey square of the tile's size. */
    static byte[] tile() {
        return plain(256, 256);
    }

    /** One light grey rectangle of the given size (a picture the seed names but holds no bytes for). */
    static byte[] plain(int width, int height) {
        byte[] px = new byte[width * height];
        java.util.Arrays.fill(px, (byte) 0xE6);
        return png(width, height, px);
    }

    /** A shop's logo: one mid grey square, 96 pixels a side. */
    static byte[] logo() {
        byte[] px = new byte[96 * 96];
        java.util.Arrays.fill(px, (byte) 0x80);
        return png(96, 96, px);
    }

    // segments a..g of each digit, as bits 0..6
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    /** A captcha picture: its digits drawn dark on white, seven-segment style. */
    static byte[] captcha(String code) {
        int cw = 24, ch = 40, pad = 8, w = pad + code.length() * (cw + pad), h = ch + 2 * pad;
        byte[] px = new byte[w * h];
        java.util.Arrays.fill(px, (byte) 0xFF);
        for (int i = 0; i < code.length(); i++) {
            int c = code.charAt(i) - '0';
            if (c < 0 || c > 9) continue;
            int x0 = pad + i * (cw + pad), y0 = pad, t = 4, mid = y0 + ch / 2;
            int m = SEGMENTS[c];
            if ((m & 1) != 0) rect(px, w, x0, y0, cw, t);                  // a
            if ((m & 2) != 0) rect(px, w, x0 + cw - t, y0, t, ch / 2);     // b
            if ((m & 4) != 0) rect(px, w, x0 + cw - t, mid, t, ch / 2);    // c
            if ((m & 8) != 0) rect(px, w, x0, y0 + ch - t, cw, t);         // d
            if ((m & 16) != 0) rect(px, w, x0, mid, t, ch / 2);            // e
            if ((m & 32) != 0) rect(px, w, x0, y0, t, ch / 2);             // f
            if ((m & 64) != 0) rect(px, w, x0, mid - t / 2, cw, t);        // g
        }
        return png(w, h, px);
    }

    private static void rect(byte[] px, int w, int x, int y, int rw, int rh) {
        for (int j = y; j < y + rh; j++) for (int i = x; i < x + rw; i++) px[j * w + i] = 0x20;
    }

    // ---- DASH video ----

    static final int FRAMES = 30, FRAME_MS = 100, SIZE = 16;

    /** The static manifest: one video representation, its initialisation and its one media segment beside it. */
    static String manifest() {
        int ms = FRAMES * FRAME_MS;
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<MPD xmlns=\"urn:mpeg:dash:schema:mpd:2011\" type=\"static\" mediaPresentationDuration=\"PT" + (ms / 1000.0) + "S\""
                + " minBufferTime=\"PT1S\" profiles=\"urn:mpeg:dash:profile:isoff-main:2011\">\n"
                + " <Period start=\"PT0S\">\n"
                + "  <AdaptationSet contentType=\"video\" mimeType=\"video/mp4\" segmentAlignment=\"true\">\n"
                + "   <Representation id=\"video\" codecs=\"avc1.42C00A\" width=\"" + SIZE + "\" height=\"" + SIZE + "\" frameRate=\""
                + (1000 / FRAME_MS) + "\" bandwidth=\"" + (8 * segment().length * 1000 / ms) + "\">\n"
                + "    <SegmentList timescale=\"1000\" duration=\"" + ms + "\">\n"
                + "     <Initialization sourceURL=\"init.mp4\"/>\n"
                + "     <SegmentURL media=\"segment.m4s\"/>\n"
                + "    </SegmentList>\n"
                + "   </Representation>\n"
                + "  </AdaptationSet>\n"
                + " </Period>\n"
                + "</MPD>\n";
    }

    private static byte[] sps() {
        Bits b = new Bits().u8(0x67).u8(66).u8(0xC0).u8(10);
        b.ue(0).ue(0).ue(2).ue(1).bit(0).ue(SIZE / 16 - 1).ue(SIZE / 16 - 1).bit(1).bit(1).bit(0).bit(0).trailing();
        return b.nal();
    }

    private static byte[] pps() {
        Bits b = new Bits().u8(0x68);
        b.ue(0).ue(0).bit(0).bit(0).ue(0).ue(0).ue(0).bit(0).bits(0, 2).se(0).se(0).se(0).bit(0).bit(0).bit(0).trailing();
        return b.nal();
    }

    /** One IDR picture: a single I slice whose one macroblock is I_PCM (raw samples, a grey level per frame). */
    private static byte[] idr(int n) {
        Bits b = new Bits().u8(0x65);
        b.ue(0).ue(7).ue(0).bits(0, 4).ue(n % 2).bit(0).bit(0).se(0);
        b.ue(25);
        while (!b.aligned()) b.bit(0);
        int luma = 0x40 + (n * 0x80 / FRAMES);
        for (int i = 0; i < 256; i++) b.u8(luma);
        for (int i = 0; i < 128; i++) b.u8(0x80);
        b.trailing();
        return b.nal();
    }

    /** ftyp and moov: one avc1 track, its fragments described by mvex. */
    static byte[] init() {
        byte[] sps = sps(), pps = pps();
        Bits avcC = new Bits().u8(1).u8(66).u8(0xC0).u8(10).u8(0xFF).u8(0xE1).u16(sps.length).raw(sps).u8(1).u16(pps.length).raw(pps);
        Bits avc1 = new Bits().zeros(6).u16(1).u16(0).u16(0).zeros(12).u16(SIZE).u16(SIZE).u32(0x00480000).u32(0x00480000)
                .u32(0).u16(1).zeros(32).u16(0x18).u16(0xFFFF).raw(box("avcC", avcC));
        Bits stsd = full(0, 0).u32(1).raw(box("avc1", avc1));
        Bits stbl = new Bits().raw(box("stsd", stsd)).raw(box("stts", full(0, 0).u32(0))).raw(box("stsc", full(0, 0).u32(0)))
                .raw(box("stsz", full(0, 0).u32(0).u32(0))).raw(box("stco", full(0, 0).u32(0)));
        Bits dinf = new Bits().raw(box("dref", full(0, 0).u32(1).raw(box("url ", full(0, 1)))));
        Bits minf = new Bits().raw(box("vmhd", full(0, 1).u16(0).u16(0).u16(0).u16(0))).raw(box("dinf", dinf)).raw(box("stbl", stbl));
        Bits mdia = new Bits().raw(box("mdhd", full(0, 0).u32(0).u32(0).u32(1000).u32(0).u16(0x55C4).u16(0)))
                .raw(box("hdlr", full(0, 0).u32(0).raw("vide".getBytes(StandardCharsets.US_ASCII)).zeros(12).raw("Video\0".getBytes(StandardCharsets.US_ASCII))))
                .raw(box("minf", minf));
        Bits tkhd = full(0, 3).u32(0).u32(0).u32(1).u32(0).u32(0).zeros(8).u16(0).u16(0).u16(0).u16(0).matrix().u32(SIZE << 16).u32(SIZE << 16);
        Bits trak = new Bits().raw(box("tkhd", tkhd)).raw(box("mdia", mdia));
        Bits mvhd = full(0, 0).u32(0).u32(0).u32(1000).u32(0).u32(0x00010000).u16(0x0100).zeros(10).matrix().zeros(24).u32(2);
        Bits mvex = new Bits().raw(box("trex", full(0, 0).u32(1).u32(1).u32(FRAME_MS).u32(0).u32(0)));
        Bits moov = new Bits().raw(box("mvhd", mvhd)).raw(box("trak", trak)).raw(box("mvex", mvex));
        Bits ftyp = new Bits().raw("isom".getBytes(StandardCharsets.US_ASCII)).u32(0).raw("isomiso6avc1dash".getBytes(StandardCharsets.US_ASCII));
        return new Bits().raw(box("ftyp", ftyp)).raw(box("moov", moov)).bytes();
    }

    private static byte[] segmentBytes;

    /** moof and mdat: every frame, each a length-prefixed IDR picture. */
    static synchronized byte[] segment() {
        if (segmentBytes != null) return segmentBytes;
        Bits mdat = new Bits();
        int[] sizes = new int[FRAMES];
        for (int i = 0; i < FRAMES; i++) {
            byte[] nal = idr(i);
            sizes[i] = 4 + nal.length;
            mdat.u32(nal.length).raw(nal);
        }
        byte[] moof = null;
        for (int pass = 0, offset = 0; pass < 2; pass++) {
            Bits trun = full(0, 0x000301).u32(FRAMES).u32(offset);
            for (int s : sizes) trun.u32(FRAME_MS).u32(s);
            Bits traf = new Bits().raw(box("tfhd", full(0, 0x020000).u32(1))).raw(box("tfdt", full(1, 0).u32(0).u32(0))).raw(box("trun", trun));
            moof = box("moof", new Bits().raw(box("mfhd", full(0, 0).u32(1))).raw(box("traf", traf)));
            offset = moof.length + 8;
        }
        segmentBytes = new Bits().raw(moof).raw(box("mdat", mdat)).bytes();
        return segmentBytes;
    }

    private static byte[] box(String type, Bits content) {
        byte[] c = content.bytes();
        return new Bits().u32(8 + c.length).raw(type.getBytes(StandardCharsets.US_ASCII)).raw(c).bytes();
    }

    private static Bits full(int version, int flags) {
        return new Bits().u8(version).u8(flags >> 16).u8(flags >> 8).u8(flags);
    }

    /** A bit writer: bytes, fields and Exp-Golomb codes; nal() adds the emulation-prevention bytes. */
    private static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private int cur, n;

        Bits bit(int b) {
            cur = (cur << 1) | (b & 1);
            if (++n == 8) { out.write(cur); cur = 0; n = 0; }
            return this;
        }
        Bits bits(int v, int count) { for (int i = count - 1; i >= 0; i--) bit(v >> i); return this; }
        Bits u8(int v) { return bits(v & 0xFF, 8); }
        Bits u16(int v) { return bits(v & 0xFFFF, 16); }
        Bits u32(int v) { return u16(v >>> 16).u16(v); }
        Bits zeros(int count) { for (int i = 0; i < count; i++) u8(0); return this; }
        Bits raw(byte[] b) { for (byte x : b) u8(x); return this; }
        Bits matrix() { return u32(0x00010000).u32(0).u32(0).u32(0).u32(0x00010000).u32(0).u32(0).u32(0).u32(0x40000000); }
        Bits ue(int v) {
            int x = v + 1, len = 32 - Integer.numberOfLeadingZeros(x);
            return bits(0, len - 1).bits(x, len);
        }
        Bits se(int v) { return ue(v <= 0 ? -2 * v : 2 * v - 1); }
        boolean aligned() { return n == 0; }
        Bits trailing() { bit(1); while (n != 0) bit(0); return this; }
        byte[] bytes() { return out.toByteArray(); }
        byte[] nal() {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            int zeros = 0;
            for (byte x : bytes()) {
                if (zeros >= 2 && (x & 0xFF) <= 3) { o.write(3); zeros = 0; }
                o.write(x);
                zeros = x == 0 ? zeros + 1 : 0;
            }
            return o.toByteArray();
        }
    }
}
