// JNI LevelDB binding stand-in: hands on to org.iq80.leveldb.
package com.github.hf.leveldb;

import org.iq80.leveldb.Options;
import org.iq80.leveldb.impl.DbImpl;

import java.io.File;
import java.io.IOException;

public class LevelDB {

    private final DbImpl db;

    private LevelDB(DbImpl db) {
        this.db = db;
    }

    /**
     * Opens with default iq80 Options, which create the database when the directory is missing; no
     * configuration is accepted.
     */
    public static LevelDB open(String path) throws IOException {
        return new LevelDB(new DbImpl(new Options(), new File(path)));
    }

    public Iterator iterator() {
        return new Iterator(db.iterator());
    }

    public void close() {
        db.close();
    }
}
