package org.greenrobot.kissmessages.sticker;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves this app's sticker packs (assets/kissmessages/contents.json and one folder of images per pack) to WhatsApp,
 * under the authority that the enable-sticker-pack intent names.
 */
public class StickerContentProvider extends ContentProvider {
    private static final String ASSETS_DIR = "kissmessages";
    private static final String METADATA = "metadata";
    private static final String STICKERS = "stickers";
    private static final String STICKERS_ASSET = "stickers_asset";
    private static final int METADATA_CODE = 1;
    private static final int METADATA_CODE_FOR_SINGLE_PACK = 2;
    private static final int STICKERS_CODE = 3;
    private static final int STICKERS_ASSET_CODE = 4;

    private final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private List<JSONObject> packs;

    /**
     * The provider, the enable-pack intent and WhitelistCheck's query all call this method, so all
     * three name the same authority: the package name plus a fixed suffix.
     */
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".kissmessages.stickercontentprovider";
    }

    @Override
    public boolean onCreate() {
        String authority = getAuthority(getContext());
        // Each * matches exactly one path segment, so metadata/a/b, or stickers with no
        // identifier, matches nothing.
        matcher.addURI(authority, METADATA, METADATA_CODE);
        matcher.addURI(authority, METADATA + "/*", METADATA_CODE_FOR_SINGLE_PACK);
        matcher.addURI(authority, STICKERS + "/*", STICKERS_CODE);
        matcher.addURI(authority, STICKERS_ASSET + "/*/*", STICKERS_ASSET_CODE);
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return packCursor(getPacks());
            case METADATA_CODE_FOR_SINGLE_PACK:
                // An unknown identifier gives an empty cursor with the pack columns instead of an
                // error.
                List<JSONObject> one = new ArrayList<>();
                JSONObject pack = findPack(uri.getLastPathSegment());
                if (pack != null) one.add(pack);
                return packCursor(one);
            case STICKERS_CODE:
                // findPack returns null for an unknown identifier, and stickerCursor turns that
                // into an empty cursor.
                return stickerCursor(findPack(uri.getLastPathSegment()));
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    @Nullable
    @Override
    public AssetFileDescriptor openAssetFile(@NonNull Uri uri, @NonNull String mode) {
        List<String> segments = uri.getPathSegments();
        // Segment 1 must be a known pack identifier before any asset path is built from it. For
        // .../stickers_asset/pack1/01.webp the segments are stickers_asset, pack1 and 01.webp,
        // which gives the asset path kissmessages/pack1/01.webp.
        if (matcher.match(uri) != STICKERS_ASSET_CODE || findPack(segments.get(1)) == null) {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        try {
            // AssetManager.openFd only opens assets stored uncompressed in the package; for a
            // missing or compressed file it throws IOException, and the caller gets null.
            return getContext().getAssets().openFd(ASSETS_DIR + "/" + segments.get(1) + "/" + segments.get(2));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public String getType(@NonNull Uri uri) {
        switch (matcher.match(uri)) {
            case METADATA_CODE:
                return "vnd.android.cursor.dir/vnd." + getAuthority(getContext()) + "." + METADATA;
            case METADATA_CODE_FOR_SINGLE_PACK:
                return "vnd.android.cursor.item/vnd." + getAuthority(getContext()) + "." + METADATA;
            case STICKERS_CODE:
                return "vnd.android.cursor.dir/vnd." + getAuthority(getContext()) + "." + STICKERS;
            case STICKERS_ASSET_CODE:
                // The type is chosen by the file name's extension, case-sensitively: tray.png
                // gives image/png, while 01.webp or TRAY.PNG give image/webp.
                return uri.getLastPathSegment().endsWith(".png") ? "image/png" : "image/webp";
            default:
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    private Cursor packCursor(List<JSONObject> list) {
        // The row values below must stay in the same order as these column names.
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_pack_identifier", "sticker_pack_name",
                "sticker_pack_publisher", "sticker_pack_icon", "android_play_store_link", "ios_app_download_link",
                "sticker_pack_publisher_email", "sticker_pack_publisher_website",
                "sticker_pack_privacy_policy_website", "sticker_pack_license_agreement_website", "image_data_version",
                "whatsapp_will_not_cache_stickers", "animated_sticker_pack"});
        for (JSONObject pack : list) {
            // Several JSON keys differ from their columns; for example, publisher fills
            // sticker_pack_publisher and avoid_cache fills whatsapp_will_not_cache_stickers.
            // Missing keys become an empty string, and booleans are stored as 1 or 0.
            cursor.addRow(new Object[]{pack.optString("identifier"), pack.optString("name"),
                    pack.optString("publisher"), pack.optString("tray_image_file"),
                    pack.optString("android_play_store_link"), pack.optString("ios_app_store_link"),
                    pack.optString("publisher_email"), pack.optString("publisher_website"),
                    pack.optString("privacy_policy_website"), pack.optString("license_agreement_website"),
                    pack.optString("image_data_version"), pack.optBoolean("avoid_cache") ? 1 : 0,
                    pack.optBoolean("animated_sticker_pack") ? 1 : 0});
        }
        return cursor;
    }

    private Cursor stickerCursor(@Nullable JSONObject pack) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"sticker_file_name", "sticker_emoji"});
        if (pack != null) {
            for (Sticker sticker : readStickers(pack)) {
                // Emojis are joined with commas, so a sticker with emojis a and b yields a,b, and
                // a sticker with none yields an empty string.
                cursor.addRow(new Object[]{sticker.imageFileName, TextUtils.join(",", sticker.emojis)});
            }
        }
        return cursor;
    }

    private List<Sticker> readStickers(JSONObject pack) {
        List<Sticker> stickers = new ArrayList<>();
        JSONArray array = pack.optJSONArray("stickers");
        // A pack without a stickers array adds no rows, and a sticker without an emojis array gets
        // no emojis; neither case fails.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            List<String> emojis = new ArrayList<>();
            JSONArray emojiArray = item.optJSONArray("emojis");
            for (int j = 0; emojiArray != null && j < emojiArray.length(); j++) {
                emojis.add(emojiArray.optString(j));
            }
            stickers.add(new Sticker(item.optString("image_file"), emojis));
        }
        return stickers;
    }

    @Nullable
    private JSONObject findPack(String identifier) {
        for (JSONObject pack : getPacks()) {
            // Linear scan in file order: the first pack with a matching identifier wins, and a
            // null identifier never matches.
            if (pack.optString("identifier").equals(identifier)) return pack;
        }
        return null;
    }

    /** Read once from contents.json; the store links given at its top apply to every pack. */
    private synchronized List<JSONObject> getPacks() {
        // packs is assigned only after the whole file parses, so a failed read leaves it null and
        // the next call tries again. The method lock keeps concurrent first calls from parsing
        // twice.
        if (packs == null) {
            List<JSONObject> list = new ArrayList<>();
            try (InputStream in = getContext().getAssets().open(ASSETS_DIR + "/contents.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                JSONObject contents = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                JSONArray array = contents.getJSONArray("sticker_packs");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject pack = array.getJSONObject(i);
                    // The store links appear once at the top of the file; copying them into every
                    // pack lets packCursor read all its columns from the pack object alone.
                    pack.put("android_play_store_link", contents.optString("android_play_store_link"));
                    pack.put("ios_app_store_link", contents.optString("ios_app_store_link"));
                    list.add(pack);
                }
            } catch (IOException | JSONException e) {
                // A missing file, malformed JSON or a missing sticker_packs array surfaces as this
                // unchecked exception, thrown from whichever call first needed the packs.
                throw new IllegalStateException("Cannot read the sticker packs", e);
            }
            packs = list;
        }
        return packs;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The provider only serves data, so every write operation is rejected.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Not supported");
    }
}
