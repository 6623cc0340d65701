// Stand-in for Realm's io.realm.RealmConfiguration: names the in-memory store; a new store starts empty at schemaVersion, so no migration runs.
package io.realm;

public class RealmConfiguration {
    final String name;
    final long schemaVersion;
    final RealmMigration migration;

    private RealmConfiguration(Builder b) {
        name = b.name;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
    }

    public static class Builder {
        private String name = "default.realm";
        private long schemaVersion;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) throw new IllegalArgumentException("A non-empty filename must be provided");
            name = filename;
            return this;
        }

        public Builder schemaVersion(long version) {
            if (version < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + version);
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) throw new IllegalArgumentException("A non-null migration must be provided");
            this.migration = migration;
            return this;
        }

        /** The store lives in memory and is never migrated, so there is nothing to delete. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        /** Every thread may read and write the in-memory store. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
