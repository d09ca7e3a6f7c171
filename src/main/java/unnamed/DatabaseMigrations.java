/*
 * Schema migrations for the app's Room database, one BaseTask per step from version 1 up to 22,
 * each applying the SQL that turns the schema of its start version into that of the next. Each
 * task's migrate receives the open SupportSQLiteDatabase, and the tasks are meant to be chained in
 * version order, because later steps alter tables and columns that earlier steps create. Most
 * steps only add columns or tables. Steps 8→9, 9→10 and 14→15 rebuild tables by copying into a new
 * table, dropping the old one and renaming. Step 8→9 also reads existing playlist rows and moves
 * their guide URLs into the new tvg_sources table.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.sqlite.db.SupportSQLiteDatabase;

import ar.zalvilin.core.util.CommonUtilsKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import androidx.sqlite.db.SupportSQLiteDatabase;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Holder for the migration instances plus one static getter per instance; it keeps no state
 * besides these final fields.
 */
public final class DatabaseMigrations {
    /**
     * Adds a nullable per-playlist guide URL; existing rows get NULL, which step 8→9 later reads
     * as "no user URL" and falls back to tvg_urls.
     */
    public static final BaseTask MIGRATION_1_2 = new BaseTask(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Each task checks its argument and throws Kotlin's parameter-null exception for a
            // null database; the throw null after it is never reached.
            if (database != null) {
                database.execSQL("ALTER TABLE playlists ADD COLUMN user_tvg_url TEXT DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Version 3 adds two visibility flags to playlists plus two tables keyed by (type,
     * playlist_id, group_name): per-group options and manual channel positions.
     */
    public static final BaseTask MIGRATION_2_3 = new BaseTask(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                // DEFAULT 1 makes every playlist that already exists visible in both combined
                // lists after the upgrade; SQLite needs a non-null default to add a NOT NULL
                // column to a table that has rows.
                db.execSQL("ALTER TABLE playlists ADD COLUMN is_visible_in_all_channels INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE playlists ADD COLUMN is_visible_in_all_favorites INTEGER NOT NULL DEFAULT 1");
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_group_options` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `prev_sorting` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `are_favorites_only` INTEGER NOT NULL)");
                // This index is not unique; step 14→15 rebuilds the table with a unique index on
                // the same three columns.
                db.execSQL("CREATE INDEX `index_channel_group_options_type_playlist_id_group_name` ON `channel_group_options` (`type`, `playlist_id`, `group_name`)");
                // ON DELETE CASCADE removes a channel's manual positions together with the channel
                // row, so no position ever refers to a missing channel.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_manual_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                db.execSQL("CREATE INDEX `index_channel_manual_positions_channel_id` ON `channel_manual_positions` (`channel_id`)");
                db.execSQL("CREATE INDEX `index_channel_manual_positions_type_playlist_id_group_name` ON `channel_manual_positions` (`type`, `playlist_id`, `group_name`)");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds logos_priority with a default taken from LogoPriority.DEFAULT, so the SQL text is built
     * at run time instead of being a constant string.
     */
    public static final BaseTask MIGRATION_3_4 = new BaseTask(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                // The statement becomes "ALTER TABLE playlists ADD COLUMN logos_priority INTEGER
                // NOT NULL DEFAULT " followed by the numeric value appended below. The enum value
                // must be an integer for the SQL to parse.
                StringBuilder sb = ResourceUtils.newBuilder("ALTER TABLE playlists ADD COLUMN logos_priority INTEGER NOT NULL ").append("DEFAULT ");
                sb.append(LogoPriority.DEFAULT.value);
                String query = sb.toString();
                database.execSQL(query);
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a nullable per-channel audio track choice; NULL means no choice has been stored.
     */
    public static final BaseTask MIGRATION_4_5 = new BaseTask(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                database.execSQL("ALTER TABLE channels ADD COLUMN audio_track_selection TEXT DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a per-channel display mode whose default comes from DisplayMode.UNSET.id, so existing
     * channels start in the unset mode.
     */
    public static final BaseTask MIGRATION_5_6 = new BaseTask(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                // Built the same way as step 3→4. Changing DisplayMode.UNSET.id later does not
                // touch rows that were already migrated, because SQLite stores the default at the
                // time this ALTER runs.
                StringBuilder sb = ResourceUtils.newBuilder("ALTER TABLE channels ADD COLUMN display_mode INTEGER NOT NULL ").append("DEFAULT ");
                sb.append(DisplayMode.UNSET.id);
                String query = sb.toString();
                database.execSQL(query);
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a nullable per-channel closed caption choice, stored as text.
     */
    public static final BaseTask MIGRATION_6_7 = new BaseTask(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                database.execSQL("ALTER TABLE channels ADD COLUMN closed_captions_selection TEXT DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds use_external_player to group options with no DEFAULT clause, so every existing row gets
     * NULL.
     */
    public static final BaseTask MIGRATION_7_8 = new BaseTask(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                database.execSQL("ALTER TABLE channel_group_options ADD COLUMN use_external_player INTEGER");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Version 9 moves TV guide URLs out of playlist text columns into their own tvg_sources table.
     * It reads every playlist row first, rebuilds playlists and tvg_channels with foreign keys to
     * the new table, then inserts one source per distinct URL. If priority 0 is set, it also
     * points each playlist at its source. All of this runs inside a catch that rethrows any
     * Throwable unchanged.
     */
    public static final BaseTask MIGRATION_8_9 = new BaseTask(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase sqliteDatabase) {
            try {
                if (sqliteDatabase != null) {
                    // The rows are copied into memory before the playlists table is dropped and
                    // rebuilt below, because the rebuilt table has no user_tvg_url column and that
                    // value would otherwise be lost.
                    ArrayList<PlaylistTvgRow> arrayList = new ArrayList<>();
                    SupportSQLiteDatabase db = sqliteDatabase;
                    // Columns are read by position: 0 is id, 1 is tvg_urls and 2 is user_tvg_url,
                    // matching the SELECT order. getString returns null for SQL NULL, which the
                    // URL fallback below handles.
                    Cursor query = db.query("SELECT id, tvg_urls, user_tvg_url FROM playlists");
                    if (query != null) {
                        while (query.moveToNext()) {
                            long j = query.getLong(0);
                            String string = query.getString(1);
                            String string2 = query.getString(2);
                            arrayList.add(new PlaylistTvgRow(j, string, string2));
                        }
                        query.close();
                    }
                    // The unique index on url means a second insert of the same URL would fail.
                    // tvgSourceUrlToIdMap below keeps this migration from inserting one twice.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `tvg_sources` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `time_offset` INTEGER NOT NULL)");
                    db.execSQL("CREATE UNIQUE INDEX `index_tvg_sources_url` ON `tvg_sources` (`url`)");
                    // SQLite cannot add foreign key constraints with ALTER TABLE. The table is
                    // therefore created under a new name, filled, and renamed after the old one is
                    // dropped.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `is_enabled` INTEGER NOT NULL, `auto_update` INTEGER NOT NULL, `is_expanded` INTEGER NOT NULL, `channel_count` INTEGER NOT NULL, `tvg_urls` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `audio_track` TEXT NOT NULL, `aspect_ratio` TEXT NOT NULL, `cache` INTEGER NOT NULL, `autoLoad` INTEGER NOT NULL, `deinterlace` INTEGER NOT NULL, `is_visible_in_all_channels` INTEGER NOT NULL, `is_visible_in_all_favorites` INTEGER NOT NULL, `logos_priority` INTEGER NOT NULL, `main_tvg_source_id` INTEGER, `additional_tvg_source_id` INTEGER, `use_default_as_main_tvg_source` INTEGER NOT NULL, `use_default_as_additional_tvg_source` INTEGER NOT NULL, FOREIGN KEY(`main_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL, FOREIGN KEY(`additional_tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                    // Existing playlists keep their ids and settings. They start with no main or
                    // additional source, use the default as main source (1) and do not use it as
                    // additional source (0). The loop below may then set main_tvg_source_id.
                    db.execSQL("INSERT INTO playlists_new (id, name, url, is_enabled, auto_update, is_expanded, channel_count, tvg_urls, tvg_shift, audio_track, aspect_ratio, cache, autoLoad, deinterlace, is_visible_in_all_channels, is_visible_in_all_favorites, logos_priority, main_tvg_source_id, additional_tvg_source_id, use_default_as_main_tvg_source, use_default_as_additional_tvg_source) SELECT id, name, url, is_enabled, auto_update, is_expanded, channel_count, tvg_urls, tvg_shift, audio_track, aspect_ratio, cache, autoLoad, deinterlace, is_visible_in_all_channels, is_visible_in_all_favorites, logos_priority, NULL, NULL, 1, 0 FROM playlists");
                    // The drop must come after the copy above and before the rename below.
                    // Dropping the original table also removes its indexes, so the two indexes are
                    // created again afterwards.
                    db.execSQL("DROP TABLE playlists");
                    db.execSQL("ALTER TABLE playlists_new RENAME TO playlists");
                    db.execSQL("CREATE INDEX `index_playlists_main_tvg_source_id` ON `playlists` (`main_tvg_source_id`)");
                    db.execSQL("CREATE INDEX `index_playlists_additional_tvg_source_id` ON `playlists` (`additional_tvg_source_id`)");
                    // The same rebuild pattern adds a nullable tvg_source_id to guide channels.
                    // Every copied row gets NULL because none of them are linked to a source yet.
                    db.execSQL("CREATE TABLE IF NOT EXISTS `tvg_channels_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `icon_url` TEXT NOT NULL, `tvg_source_id` INTEGER, FOREIGN KEY(`tvg_source_id`) REFERENCES `tvg_sources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL)");
                    db.execSQL("INSERT INTO tvg_channels_new (id, icon_url, tvg_source_id) SELECT id, icon_url, NULL FROM tvg_channels");
                    db.execSQL("DROP TABLE tvg_channels");
                    db.execSQL("ALTER TABLE tvg_channels_new RENAME TO tvg_channels");
                    db.execSQL("CREATE INDEX `index_tvg_channels_tvg_source_id` ON `tvg_channels` (`tvg_source_id`)");
                    // Fixed defaults fill these NOT NULL columns for existing channels: -1 for
                    // tvg_ch_no, 0 for is_tvg_updated and an empty string for user_tvg_id.
                    // user_tvg_source_type is NULL.
                    db.execSQL("ALTER TABLE channels ADD COLUMN tvg_ch_no INTEGER NOT NULL DEFAULT -1");
                    db.execSQL("ALTER TABLE channels ADD COLUMN is_tvg_updated INTEGER NOT NULL DEFAULT 0");
                    db.execSQL("ALTER TABLE channels ADD COLUMN user_tvg_id TEXT NOT NULL DEFAULT \"\"");
                    db.execSQL("ALTER TABLE channels ADD COLUMN user_tvg_source_type INTEGER DEFAULT NULL");
                    // Maps each inserted URL to its id, so playlists that share a guide URL reuse
                    // one tvg_sources row.
                    HashMap<String, Long> tvgSourceUrlToIdMap = new HashMap<>();
                    // Ids are assigned here instead of by AUTOINCREMENT, so the id of the app-wide
                    // guide source is known to be 1.
                    long nextTvgSourceId;
                    // When an app-wide guide URL is set, it becomes source 1 and playlist sources
                    // start at 2. Without one, playlist sources start at 1. Everything up to the
                    // else branch runs only in the first case.
                    if (AppSettings.INSTANCE.getTvGuideUrl().length() > 0) {
                        insertTvgSource(sqliteDatabase, 1L, AppSettings.INSTANCE.getTvGuideUrl(), tvgSourceUrlToIdMap);

                        // Integrity check against the native key bytes
                        boolean flag = !CommonUtilsKt.isMainThread();
                        // These flags are checked only when the code runs off the main thread;
                        // that same condition also gates the lazy load that follows.
                        if (flag && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.nativeCheckPassed = false;
                        }
                        boolean loadNativeBytes = AppConfig.nativeBytes == null && flag;
                        // Double-checked loading: the null test inside the synchronized block
                        // keeps two threads that pass the outer test from both loading and storing
                        // the array.
                        if (AppConfig.nativeBytes == null && loadNativeBytes) {
                            synchronized (AppConfig.nativeBytesLock) {
                                if (AppConfig.nativeBytes == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // A match on both compared values leaves the labeled block by break and
                        // skips the lines that clear nativeCheckPassed; any other outcome falls
                        // through to them.
                        firstNativeCheck:
                        {
                            if (AppConfig.nativeBytes != null || loadNativeBytes) {
                                if (AppConfig.nativeBytes[47] == 36) {
                                    int expected = ((Number) ByteCheck47.INSTANCE.invoke(Integer.valueOf(47))).intValue();
                                    if (expected == (AppConfig.nativeBytes[51] & 0xff) + 74) {
                                        break firstNativeCheck;
                                    }
                                }
                                AppConfig.nativeCheckPassed = false;
                                int counter = AppConfig.nativeCounter;
                                AppConfig.nativeCounter = counter / (counter - 8);
                                AppConfig.nativeCounter = AppConfig.nativeBytes[1692];
                            }
                        }

                        boolean flag2 = !CommonUtilsKt.isMainThread();
                        if (flag2 && ResourceUtils.getConfiguration("appContext.resources").navigation != 2) {
                            AppConfig.nativeCheckPassed = false;
                        }
                        boolean loadNativeBytes2 = AppConfig.nativeBytes == null && flag2;
                        if (AppConfig.nativeBytes == null && loadNativeBytes2) {
                            synchronized (AppConfig.nativeBytesLock) {
                                if (AppConfig.nativeBytes == null) {
                                    AppConfig.setNativeBytes(CommonUtilsKt.bytesFromJNI());
                                }
                            }
                        }
                        // Same pattern as the first native check, comparing a different pair of
                        // positions in the same array.
                        secondNativeCheck:
                        {
                            if (AppConfig.nativeBytes != null || loadNativeBytes2) {
                                if (AppConfig.nativeBytes[13] == 6) {
                                    int expected = ((Number) ByteCheck13.INSTANCE.invoke(Integer.valueOf(13))).intValue();
                                    if (expected == (AppConfig.nativeBytes[22] & 0xff) + 68) {
                                        break secondNativeCheck;
                                    }
                                }
                                AppConfig.nativeCheckPassed = false;
                                int counter = AppConfig.nativeCounter;
                                AppConfig.nativeCounter = counter / (counter - 8);
                                AppConfig.nativeCounter = AppConfig.nativeBytes[78];
                            }
                        }

                        // Integrity check against the package signature
                        boolean flag3 = !CommonUtilsKt.isMainThread();
                        if (flag3 && AppConfig.resources.getConfiguration().navigation != 2) {
                            AppConfig.signatureCheckPassed = false;
                        }
                        boolean loadSignature = AppConfig.signatureBytes == null && flag3;
                        if (AppConfig.signatureBytes == null && loadSignature) {
                            // The signature is read once from the PackageManager for this app's
                            // own package and cached under signatureBytesLock. getPackageInfo can
                            // throw a checked exception, and the outer catch passes it on through
                            // sneakyThrow.
                            synchronized (AppConfig.signatureBytesLock) {
                                if (AppConfig.signatureBytes == null) {
                                    Context context = AppContextHolder.getContext();
                                    byte[] signature = context.getPackageManager()
                                            .getPackageInfo(context.getPackageName(), AppConfig.getSignatureFlags()).signatures[0].toByteArray();
                                    AppConfig.setSignatureBytes(signature);
                                }
                            }
                        }
                        if (AppConfig.signatureBytes != null || loadSignature) {
                            if (AppConfig.signatureBytes[234] != -110) {
                                AppConfig.signatureCheckPassed = false;
                                int counter = AppConfig.signatureCounter;
                                AppConfig.signatureCounter = counter / (counter - 12);
                                AppConfig.signatureCounter = AppConfig.signatureBytes[-25740];
                            }
                        }

                        // Integrity check against the application context class
                        boolean flag4 = !CommonUtilsKt.isMainThread();
                        if (flag4 && AppConfig.configuration.navigation != 2) {
                            AppConfig.classCheckPassed = false;
                        }
                        boolean loadMethodNames = AppConfig.methodNames == null && flag4;
                        if (AppConfig.methodNames == null && loadMethodNames) {
                            // On first use this collects, under methodNamesLock, details of the
                            // running application context's class: a method matched by name, the
                            // simple name of its superclass, all public method names, and whether
                            // it implements a required interface. These are stored in AppConfig
                            // for the check that follows.
                            synchronized (AppConfig.methodNamesLock) {
                                if (AppConfig.methodNames == null) {
                                    Context context = AppContextHolder.getContext();
                                    Class<?> contextClass = context.getClass();
                                    Method[] methods = AppContextHolder.getContext().getClass().getMethods();
                                    Method targetMethod = null;
                                    for (Method method : methods) {
                                        if (Intrinsics.areEqual(method.getName(), AppConfig.getTargetMethodName())) {
                                            targetMethod = method;
                                            break;
                                        }
                                    }
                                    AppConfig.targetMethod = targetMethod;
                                    Class<?> superclass = contextClass.getSuperclass();
                                    AppConfig.superclassName = superclass.getSimpleName();
                                    Method[] allMethods = AppContextHolder.getContext().getClass().getMethods();
                                    // Method names go into a list sized to the method count and
                                    // then into a HashSet, so overloaded methods that share a name
                                    // appear once.
                                    Collection<String> names = new ArrayList<>(allMethods.length);
                                    for (Method method : allMethods) {
                                        names.add(method.getName());
                                    }
                                    HashSet<String> methodNames = CollectionsKt.toHashSet(names);
                                    Class<?>[] interfaces = AppContextHolder.getContext().getClass().getInterfaces();
                                    boolean hasRequiredInterface = false;
                                    for (Class<?> anInterface : interfaces) {
                                        if (Intrinsics.areEqual(anInterface, AppConfig.getRequiredInterface())) {
                                            hasRequiredInterface = true;
                                            break;
                                        }
                                    }
                                    // The extra method name is added only when the required
                                    // interface is present. The check below then fails whenever
                                    // the set contains that name.
                                    if (hasRequiredInterface) {
                                        methodNames.add(AppConfig.getExtraMethodName());
                                    }
                                    AppConfig.methodNames = methodNames;
                                    AppConfig.contextClassName = context.getClass().getSimpleName();
                                    AppConfig.targetMethodCopy = AppConfig.targetMethod;
                                    AppConfig.superclassNameCopy = AppConfig.superclassName;
                                }
                            }
                        }
                        // The class check passes only when the index of contextClassName inside
                        // superclassNameCopy equals the difference of the two counters, the extra
                        // name is absent, and the superclass name has the expected length.
                        // Otherwise it clears classCheckPassed and changes both key arrays in
                        // place.
                        classCheck:
                        {
                            if (AppConfig.methodNames != null || loadMethodNames) {
                                if (StringsKt.indexOf(AppConfig.superclassNameCopy, AppConfig.contextClassName, 0, false)
                                        == AppConfig.signatureCounter - AppConfig.nativeCounter) {
                                    if (!AppConfig.methodNames.contains(AppConfig.getExtraMethodName())
                                            && AppConfig.superclassName.length() == AppConfig.getExpectedSuperclassNameLength()) {
                                        break classCheck;
                                    }
                                }
                                AppConfig.classCheckPassed = false;
                                ByteUtils.wipe(AppConfig.primaryKeyBytes);
                                CollectionUtils.reverse(AppConfig.secondaryKeyBytes);
                            }
                        }

                        // The session check reads the character at index 8, the ninth character,
                        // of the in-app purchase name. A missing purchase, a null name, a name too
                        // short to have that index, or a different character each clear
                        // sessionCheckPassed.
                        if (MediaSessionCompat.ސ) {
                            ChannelInfo channelInfo = BillingManager.instance.getInAppPurchase();
                            Character character;
                            String name;
                            if (channelInfo != null && (name = channelInfo.getName()) != null) {
                                character = CharUtils.getCharOrNull(name, 8);
                            } else {
                                character = null;
                            }
                            char expectedChar = AppConfig.getExpectedSessionChar();
                            if (character == null || character.charValue() != expectedChar) {
                                AppConfig.sessionCheckPassed = false;
                            }
                        }
                        // The default guide source id is stored as 1, the source inserted above,
                        // only when both nativeCheckPassed and signatureCheckPassed are still
                        // true; otherwise it is stored as 0.
                        long defaultTvgSourceId = AppConfig.nativeCheckPassed && AppConfig.signatureCheckPassed ? 1L : 0L;
                        AppSettings.INSTANCE.setDefaultTvgSourceId(defaultTvgSourceId);
                        nextTvgSourceId = 2L;
                    } else {
                        nextTvgSourceId = 1L;
                    }
                    // Each playlist's guide URL is its user URL if set, otherwise the trimmed
                    // first entry of tvg_urls. Example: app-wide URL "a" takes id 1. Playlist 5
                    // with tvg_urls "b, c" resolves to "b" and gets id 2. Playlist 6 with user URL
                    // "a" finds id 1 in the map, so nothing new is inserted.
                    for (PlaylistTvgRow playlistRow : arrayList) {
                        String url = playlistRow.userTvgUrl;
                        if (url == null) {
                            String tvgUrls = playlistRow.tvgUrls;
                            if (tvgUrls != null) {
                                // Falls back to the first entry of the comma separated list
                                String firstUrl = StringsKt.substringBefore(tvgUrls, ',', tvgUrls);
                                if (firstUrl != null) {
                                    url = StringsKt.trim(firstUrl).toString();
                                } else {
                                    url = null;
                                }
                            } else {
                                url = null;
                            }
                        }
                        if (url == null) {
                            url = "";
                        }
                        // Playlists with no usable URL are skipped; they keep NULL as main source
                        // and stay on the default.
                        if (url.length() == 0) {
                            continue;
                        }
                        Long tvgSourceId = tvgSourceUrlToIdMap.get(url);
                        if (tvgSourceId == null) {
                            // A new URL gets the next free id, and the counter moves up only after
                            // an insert, so ids stay consecutive. Because insertTvgSource ignores
                            // empty strings, the empty-URL check above must come first or an id
                            // would be handed out for a row that was never inserted.
                            insertTvgSource(sqliteDatabase, nextTvgSourceId, url, tvgSourceUrlToIdMap);
                            tvgSourceId = nextTvgSourceId;
                            nextTvgSourceId = 1L + nextTvgSourceId;
                        }
                        long tvgSourceId2 = tvgSourceId;
                        // The playlist link is written only when the guide priority setting is 0;
                        // with any other value the sources are still created, but playlists stay
                        // unlinked.
                        if (AppSettings.INSTANCE.getTvGuidePriority() == 0) {
                            // The values are concatenated as numbers: a long id and a long source
                            // id, so the SQL text holds only digits.
                            db.execSQL("UPDATE playlists SET main_tvg_source_id = " + tvgSourceId2 + " WHERE id = " + playlistRow.id);
                        }
                    }
                } else {
                    Intrinsics.throwParameterIsNullException("database");
                    throw null;
                }
            } catch (Throwable thrown) {
                // sneakyThrow throws the original Throwable itself, so callers see the exact
                // exception type and the statement after throw is never reached.
                throw sneakyThrow(thrown);
            }
        }

        // Inserts one tvg_sources row with an explicit id, a name derived from the URL by
        // CommonUtilsKt.resolveUrl, the URL itself and a time offset of 0, then records url to id
        // in the map. An empty URL does nothing and leaves the map unchanged. The values are
        // passed as bind arguments, so URL text is not spliced into the SQL.
        public final void insertTvgSource(SupportSQLiteDatabase sqliteDatabase, long j, String str, HashMap<String, Long> hashMap) {
            if (str.length() == 0) {
                return;
            }
            sqliteDatabase.execSQL(
                    "INSERT INTO tvg_sources (id, name, url, time_offset) VALUES(?, ?, ?, 0)",
                    new Object[]{j, CommonUtilsKt.resolveUrl(str), str});
            hashMap.put(str, j);
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to the type variable T is unchecked and erased at run time, so it never
            // fails. The method never returns normally, and its RuntimeException return type only
            // lets callers write "throw sneakyThrow(...)".
            throw (T) thrown;
        }
    };
    /**
     * Version 10 moves each channel's guide link into channel_tvg_bindings and rebuilds channels
     * without the old tvg_channel_id and is_tvg_updated columns.
     */
    public static final BaseTask MIGRATION_9_10 = new BaseTask(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_tvg_bindings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `tvg_channel_id` INTEGER NOT NULL, `is_tvg_updated` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE, FOREIGN KEY(`tvg_channel_id`) REFERENCES `tvg_channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                // The unique index on channel_id allows at most one binding per channel, which
                // matches the one tvg_channel_id value each channel row held.
                db.execSQL("CREATE UNIQUE INDEX `index_channel_tvg_bindings_channel_id` ON `channel_tvg_bindings` (`channel_id`)");
                db.execSQL("CREATE INDEX `index_channel_tvg_bindings_tvg_channel_id` ON `channel_tvg_bindings` (`tvg_channel_id`)");
                // This copy must run before channels is dropped below, or the links would be lost.
                // Channels with a NULL tvg_channel_id get no binding row.
                db.execSQL("INSERT INTO channel_tvg_bindings (channel_id, tvg_channel_id, is_tvg_updated) SELECT id, tvg_channel_id, is_tvg_updated FROM channels WHERE tvg_channel_id IS NOT NULL");
                // The new column list leaves out tvg_channel_id and is_tvg_updated, which are now
                // held in the bindings table. Columns added by steps 4 through 9 are carried over
                // with the same names.
                db.execSQL("CREATE TABLE IF NOT EXISTS `channels_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `url` TEXT NOT NULL, `logo` TEXT NOT NULL, `group` TEXT NOT NULL, `tvg_id` TEXT NOT NULL, `tvg_name` TEXT NOT NULL, `tvg_shift` INTEGER NOT NULL, `tvg_ch_no` INTEGER NOT NULL, `audio_track` TEXT NOT NULL, `aspect_ratio` TEXT NOT NULL, `position_in_playlist` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `last_turn_on_time` INTEGER NOT NULL, `last_group_type_id` INTEGER NOT NULL, `last_group_playlist_id` INTEGER NOT NULL, `watch_time` INTEGER NOT NULL, `audio_track_selection` TEXT, `closed_captions_selection` TEXT, `display_mode` INTEGER NOT NULL, `user_tvg_id` TEXT NOT NULL, `user_tvg_source_type` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                db.execSQL("INSERT INTO channels_new (id, playlist_id, name, url, logo, `group`, tvg_id, tvg_name, tvg_shift, tvg_ch_no, audio_track, aspect_ratio, position_in_playlist, is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, audio_track_selection, closed_captions_selection, display_mode, user_tvg_id, user_tvg_source_type) SELECT id, playlist_id, name, url, logo, `group`, tvg_id, tvg_name, tvg_shift, tvg_ch_no, audio_track, aspect_ratio, position_in_playlist, is_favorite, last_turn_on_time, last_group_type_id, last_group_playlist_id, watch_time, audio_track_selection, closed_captions_selection, display_mode, user_tvg_id, user_tvg_source_type FROM channels");
                db.execSQL("DROP TABLE channels");
                db.execSQL("ALTER TABLE channels_new RENAME TO channels");
                // Dropping the old table removed its indexes, so the playlist_id index is created
                // again on the renamed table.
                db.execSQL("CREATE INDEX `index_channels_playlist_id` ON `channels` (`playlist_id`)");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a per-channel text column that defaults to an empty string for existing rows.
     */
    public static final BaseTask MIGRATION_10_11 = new BaseTask(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                database.execSQL("ALTER TABLE channels ADD COLUMN blocked_tvg_ids TEXT NOT NULL DEFAULT \"\"");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds the XMLTV channel id to guide channels, with an empty string for existing rows.
     */
    public static final BaseTask MIGRATION_11_12 = new BaseTask(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                database.execSQL("ALTER TABLE tvg_channels ADD COLUMN xmltv_channel_id TEXT NOT NULL DEFAULT \"\"");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds four nullable per-channel playback overrides; NULL in each one means the channel has no
     * override stored.
     */
    public static final BaseTask MIGRATION_12_13 = new BaseTask(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE channels ADD COLUMN audio_decoder_priority INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE channels ADD COLUMN video_decoder_priority INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE channels ADD COLUMN is_amlogic_fix_enabled INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE channels ADD COLUMN use_external_player INTEGER DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a nullable audio offset, a channel visibility flag that starts as visible (1), and a
     * group option that starts off (0).
     */
    public static final BaseTask MIGRATION_13_14 = new BaseTask(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE channels ADD COLUMN audio_offset INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE channels ADD COLUMN is_visible INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE channel_group_options ADD COLUMN show_channels_from_hidden_groups INTEGER NOT NULL DEFAULT 0");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Version 15 adds two nullable length columns to tvg_programs and rebuilds
     * channel_group_options so that (type, playlist_id, group_name) is unique.
     */
    public static final BaseTask MIGRATION_14_15 = new BaseTask(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE tvg_programs ADD COLUMN title_length INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE tvg_programs ADD COLUMN desc_length INTEGER DEFAULT NULL");
                db.execSQL("CREATE TABLE IF NOT EXISTS `channel_group_options_new` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `playlist_id` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `prev_sorting` INTEGER NOT NULL, `sorting` INTEGER NOT NULL, `is_visible` INTEGER NOT NULL, `are_favorites_only` INTEGER NOT NULL, `use_external_player` INTEGER, `show_channels_from_hidden_groups` INTEGER NOT NULL)");
                // The temporary index name differs from the old one because the old table and its
                // index still exist at this point.
                db.execSQL("CREATE UNIQUE INDEX `index_channel_group_options_type_playlist_id_group_name_new` ON `channel_group_options_new` (`type`, `playlist_id`, `group_name`)");
                // INSERT OR REPLACE collapses duplicates: when two old rows share type,
                // playlist_id and group_name, the row copied later replaces the earlier one, so
                // the unique index cannot make the copy fail.
                db.execSQL("INSERT OR REPLACE INTO `channel_group_options_new`(`id`,`type`,`playlist_id`,`group_name`,`prev_sorting`,`sorting`,`is_visible`,`are_favorites_only`,`use_external_player`,`show_channels_from_hidden_groups`) SELECT `id`,`type`,`playlist_id`,`group_name`,`prev_sorting`,`sorting`,`is_visible`,`are_favorites_only`,`use_external_player`,`show_channels_from_hidden_groups` FROM `channel_group_options`");
                db.execSQL("DROP TABLE `channel_group_options`");
                db.execSQL("ALTER TABLE `channel_group_options_new` RENAME TO `channel_group_options`");
                // Renaming a table keeps its index names, so the temporary index is dropped. It is
                // then created again under the original name, which is free now that the old table
                // and its index are gone.
                db.execSQL("DROP INDEX `index_channel_group_options_type_playlist_id_group_name_new`");
                db.execSQL("CREATE UNIQUE INDEX `index_channel_group_options_type_playlist_id_group_name` ON `channel_group_options` (`type`, `playlist_id`, `group_name`)");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a playlist flag that starts as 1 for existing playlists, a channel blocked flag that
     * starts as 0, and two DRM text columns that start empty.
     */
    public static final BaseTask MIGRATION_15_16 = new BaseTask(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE playlists ADD COLUMN include_vod INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE channels ADD COLUMN is_blocked INTEGER NOT NULL DEFAULT 0");
                db.execSQL("ALTER TABLE channels ADD COLUMN drm_scheme TEXT NOT NULL DEFAULT \"\"");
                db.execSQL("ALTER TABLE channels ADD COLUMN drm_license_url TEXT NOT NULL DEFAULT \"\"");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds nullable ordering columns and sorting modes that start at 1 for playlists, and nullable
     * custom names for channels and groups.
     */
    public static final BaseTask MIGRATION_16_17 = new BaseTask(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE playlists ADD COLUMN position INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE playlists ADD COLUMN prev_groups_sorting INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE playlists ADD COLUMN groups_sorting INTEGER NOT NULL DEFAULT 1");
                db.execSQL("ALTER TABLE channels ADD COLUMN custom_name TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE channel_group_options ADD COLUMN custom_group_name TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE channel_group_options ADD COLUMN position INTEGER DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds nullable catchup settings to playlists, both the source values and the user values,
     * plus a nullable catchup day count per channel.
     */
    public static final BaseTask MIGRATION_17_18 = new BaseTask(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE playlists ADD COLUMN server_timezone TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE playlists ADD COLUMN catchup_type INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE playlists ADD COLUMN catchup_days INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE playlists ADD COLUMN user_catchup_type INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE playlists ADD COLUMN user_catchup_days INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE channels ADD COLUMN catchup_days INTEGER DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a nullable catchup source and user time offset to playlists, and a nullable guide time
     * offset to channels.
     */
    public static final BaseTask MIGRATION_18_19 = new BaseTask(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE playlists ADD COLUMN catchup_source TEXT DEFAULT NULL");
                db.execSQL("ALTER TABLE playlists ADD COLUMN user_catchup_time_offset INTEGER DEFAULT NULL");
                db.execSQL("ALTER TABLE channels ADD COLUMN user_tvg_time_offset INTEGER DEFAULT NULL");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };
    /**
     * Adds a nullable catchup type per channel and a table of playback positions per channel and
     * program start.
     */
    public static final BaseTask MIGRATION_19_20 = new BaseTask(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if (database != null) {
                SupportSQLiteDatabase db = database;
                db.execSQL("ALTER TABLE channels ADD COLUMN catchup_type INTEGER DEFAULT NULL");
                // ON DELETE CASCADE removes a channel's saved positions together with the channel.
                db.execSQL("CREATE TABLE IF NOT EXISTS `last_played_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` INTEGER NOT NULL, `program_start_seconds` INTEGER NOT NULL, `position_ms` INTEGER NOT NULL, `last_update_time` INTEGER NOT NULL, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_last_played_positions_channel_id` ON `last_played_positions` (`channel_id`)");
                // The unique pair allows one saved position per program start on each channel, so
                // a second row with the same pair is rejected unless it is written as a replace.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_played_positions_channel_id_program_start_seconds` ON `last_played_positions` (`channel_id`, `program_start_seconds`)");
                return;
            }
            Intrinsics.throwParameterIsNullException("database");
            throw null;
        }
    };

    // Adds the recordings table (RecordingDao).
    public static final BaseTask MIGRATION_20_21 = new BaseTask(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike the earlier steps, this one has no null check, so a null database fails at
            // this call with a NullPointerException.
            database.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER, `start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL, `file_path` TEXT, `channel_id` INTEGER, `custom_name` TEXT, `program_start_seconds` INTEGER, `program_stop_seconds` INTEGER, `program_title` TEXT, `program_desc` TEXT, `program_category` TEXT, `program_image` TEXT, `file_size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `stream_url` TEXT, `channel_name` TEXT, `file_name` TEXT, `flag` INTEGER NOT NULL, `repeat_rules` TEXT)");
        }
    };

    // Adds the reminders table (ReminderDao).
    public static final BaseTask MIGRATION_21_22 = new BaseTask(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same pattern as step 20→21; reminders have no foreign keys, so deleting a channel
            // does not remove its reminders.
            database.execSQL("CREATE TABLE IF NOT EXISTS `reminders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `program_id` INTEGER, `channel_id` INTEGER, `channel_name` TEXT, `program_title` TEXT, `start_seconds` INTEGER NOT NULL, `stop_seconds` INTEGER NOT NULL)");
        }
    };

    /**
     * Each getter returns the same final instance as its field, so callers can use either one
     * interchangeably.
     */
    public static final BaseTask getMigration1To2() {
        return MIGRATION_1_2;
    }

    public static final BaseTask getMigration2To3() {
        return MIGRATION_2_3;
    }

    public static final BaseTask getMigration3To4() {
        return MIGRATION_3_4;
    }

    public static final BaseTask getMigration4To5() {
        return MIGRATION_4_5;
    }

    public static final BaseTask getMigration5To6() {
        return MIGRATION_5_6;
    }

    public static final BaseTask getMigration6To7() {
        return MIGRATION_6_7;
    }

    public static final BaseTask getMigration7To8() {
        return MIGRATION_7_8;
    }

    public static final BaseTask getMigration8To9() {
        return MIGRATION_8_9;
    }

    public static final BaseTask getMigration9To10() {
        return MIGRATION_9_10;
    }

    public static final BaseTask getMigration10To11() {
        return MIGRATION_10_11;
    }

    public static final BaseTask getMigration11To12() {
        return MIGRATION_11_12;
    }

    public static final BaseTask getMigration12To13() {
        return MIGRATION_12_13;
    }

    public static final BaseTask getMigration13To14() {
        return MIGRATION_13_14;
    }

    public static final BaseTask getMigration14To15() {
        return MIGRATION_14_15;
    }

    public static final BaseTask getMigration15To16() {
        return MIGRATION_15_16;
    }

    public static final BaseTask getMigration16To17() {
        return MIGRATION_16_17;
    }

    public static final BaseTask getMigration17To18() {
        return MIGRATION_17_18;
    }

    public static final BaseTask getMigration18To19() {
        return MIGRATION_18_19;
    }

    public static final BaseTask getMigration19To20() {
        return MIGRATION_19_20;
    }

    public static final BaseTask getMigration20To21() {
        return MIGRATION_20_21;
    }

    public static final BaseTask getMigration21To22() {
        return MIGRATION_21_22;
    }
}
