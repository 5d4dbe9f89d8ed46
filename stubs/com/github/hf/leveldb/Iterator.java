// JNI LevelDB binding stand-in: hands on to org.iq80.leveldb.
package com.github.hf.leveldb;

import org.iq80.leveldb.impl.SeekingIteratorAdapter;

/**
 * Walks a pure-Java iq80 iterator instead of a native one; isValid maps to hasNext, and key and
 * value peek without advancing.
 */
public class Iterator {

    private final SeekingIteratorAdapter iterator;

    Iterator(SeekingIteratorAdapter iterator) {
        this.iterator = iterator;
    }

    public void seekToFirst() {
        iterator.seekToFirst();
    }

    public boolean isValid() {
        return iterator.hasNext();
    }

    public byte[] key() {
        return iterator.peekNext().getKey();
    }

    public byte[] value() {
        return iterator.peekNext().getValue();
    }

    public void next() {
        iterator.next();
    }

    public void close() {
        iterator.close();
    }
}
