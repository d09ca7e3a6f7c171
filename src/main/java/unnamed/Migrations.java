/*
 * Gives the database builders the TvPlayer schema migrations, each one by one step from version 1
 * to version 22, under two kinds of name: a public static field and a static accessor method.
 * Every field reads the Migration that DatabaseMigrations holds for the same pair of versions.
 * Every accessor returns its own field. So both kinds of name lead to the same object. This class
 * holds no logic of its own: what each step changes in the schema is set in DatabaseMigrations.
 */
package unnamed;

import androidx.room.migration.Migration;

/**
 * The TvPlayer database migrations under the names the database builders use; each one is the
 * step DatabaseMigrations defines for the same version pair.
 */
public final class Migrations {
    /**
     * Each field is read once, when this class is initialized, so it refers to the same Migration
     * object as DatabaseMigrations' field of that name. A new step defined there appears here only
     * once a matching field and accessor are added.
     */
    public static final Migration MIGRATION_1_2 = DatabaseMigrations.MIGRATION_1_2;
    public static final Migration MIGRATION_2_3 = DatabaseMigrations.MIGRATION_2_3;
    public static final Migration MIGRATION_3_4 = DatabaseMigrations.MIGRATION_3_4;
    public static final Migration MIGRATION_4_5 = DatabaseMigrations.MIGRATION_4_5;
    public static final Migration MIGRATION_5_6 = DatabaseMigrations.MIGRATION_5_6;
    public static final Migration MIGRATION_6_7 = DatabaseMigrations.MIGRATION_6_7;
    public static final Migration MIGRATION_7_8 = DatabaseMigrations.MIGRATION_7_8;
    public static final Migration MIGRATION_8_9 = DatabaseMigrations.MIGRATION_8_9;
    public static final Migration MIGRATION_9_10 = DatabaseMigrations.MIGRATION_9_10;
    public static final Migration MIGRATION_10_11 = DatabaseMigrations.MIGRATION_10_11;
    public static final Migration MIGRATION_11_12 = DatabaseMigrations.MIGRATION_11_12;
    public static final Migration MIGRATION_12_13 = DatabaseMigrations.MIGRATION_12_13;
    public static final Migration MIGRATION_13_14 = DatabaseMigrations.MIGRATION_13_14;
    public static final Migration MIGRATION_14_15 = DatabaseMigrations.MIGRATION_14_15;
    public static final Migration MIGRATION_15_16 = DatabaseMigrations.MIGRATION_15_16;
    public static final Migration MIGRATION_16_17 = DatabaseMigrations.MIGRATION_16_17;
    public static final Migration MIGRATION_17_18 = DatabaseMigrations.MIGRATION_17_18;
    public static final Migration MIGRATION_18_19 = DatabaseMigrations.MIGRATION_18_19;
    public static final Migration MIGRATION_19_20 = DatabaseMigrations.MIGRATION_19_20;
    public static final Migration MIGRATION_20_21 = DatabaseMigrations.MIGRATION_20_21;
    /**
     * The last step goes from version 21 to version 22, so no database can be migrated past
     * version 22 with these steps.
     */
    public static final Migration MIGRATION_21_22 = DatabaseMigrations.MIGRATION_21_22;

    /**
     * Each accessor only returns its field, so calling migrationNToM() and reading MIGRATION_N_M
     * give the same object. A builder can take either name without getting a different migration.
     */
    public static Migration migration1To2() {
        return MIGRATION_1_2;
    }

    public static Migration migration2To3() {
        return MIGRATION_2_3;
    }

    public static Migration migration3To4() {
        return MIGRATION_3_4;
    }

    public static Migration migration4To5() {
        return MIGRATION_4_5;
    }

    public static Migration migration5To6() {
        return MIGRATION_5_6;
    }

    public static Migration migration6To7() {
        return MIGRATION_6_7;
    }

    public static Migration migration7To8() {
        return MIGRATION_7_8;
    }

    public static Migration migration8To9() {
        return MIGRATION_8_9;
    }

    public static Migration migration9To10() {
        return MIGRATION_9_10;
    }

    public static Migration migration10To11() {
        return MIGRATION_10_11;
    }

    public static Migration migration11To12() {
        return MIGRATION_11_12;
    }

    public static Migration migration12To13() {
        return MIGRATION_12_13;
    }

    public static Migration migration13To14() {
        return MIGRATION_13_14;
    }

    public static Migration migration14To15() {
        return MIGRATION_14_15;
    }

    public static Migration migration15To16() {
        return MIGRATION_15_16;
    }

    public static Migration migration16To17() {
        return MIGRATION_16_17;
    }

    public static Migration migration17To18() {
        return MIGRATION_17_18;
    }

    public static Migration migration18To19() {
        return MIGRATION_18_19;
    }

    public static Migration migration19To20() {
        return MIGRATION_19_20;
    }

    public static Migration migration20To21() {
        return MIGRATION_20_21;
    }

    /**
     * This accessor pairs with the last field. A new version needs its field and its accessor
     * added together, or the two lists stop matching.
     */
    public static Migration migration21To22() {
        return MIGRATION_21_22;
    }
}
