/*
 * Stand-in for SnappyDB (com.snappydb), whose served AAR holds only native LevelDB code that does not load
 * on the JVM. A small working key-value store in its place: one file a key in the app's files folder, the
 * value serialised with Kryo (as SnappyDB does), so objects of any class come back with their own classes,
 * also after the store is opened again.
 */
package com.snappydb;

import android.content.Context;

import com.esotericsoftware.kryo.Kryo;
import com.esotericsoftware.kryo.io.Input;
import com.esotericsoftware.kryo.io.Output;
import com.esotericsoftware.kryo.util.DefaultInstantiatorStrategy;

import org.objenesis.strategy.StdInstantiatorStrategy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Keeps each key in its own file in a folder under the app's files directory, named by the key's
 * UTF-8 bytes in hex, so "ab" becomes file 6162. A put serialises the value in memory first,
 * writes it to a .tmp file and then moves that over the key's file. A get throws when the stored
 * object is not an instance of the requested class.
 */
public final class DBFactory {
    private DBFactory() {
    }

    public static DB open(Context context, String dbName) throws SnappydbException {
        File dir = new File(context.getFilesDir(), dbName);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new SnappydbException("Can't create " + dir);
        return new FileDB(dir);
    }

    static final class FileDB implements DB {
        private final File dir;
        private final Kryo kryo = new Kryo();

        FileDB(File dir) {
            this.dir = dir;
            kryo.setRegistrationRequired(false);
            kryo.setReferences(true);
            kryo.setInstantiatorStrategy(new DefaultInstantiatorStrategy(new StdInstantiatorStrategy()));
        }

        private File file(String key) throws SnappydbException {
            if (key == null) throw new SnappydbException("Key must not be null");
            StringBuilder name = new StringBuilder();
            for (byte b : key.getBytes(StandardCharsets.UTF_8)) name.append(String.format("%02x", b));
            return new File(dir, name.toString());
        }

        @Override
        public synchronized void put(String key, Object value) throws SnappydbException {
            if (value == null) throw new SnappydbException("Value must not be null");
            File target = file(key);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (Output output = new Output(bytes)) {
                kryo.writeClassAndObject(output, value);
            } catch (RuntimeException e) {
                throw new SnappydbException("Failed to serialize " + key, e);
            }
            try {
                File tmp = new File(dir, target.getName() + ".tmp");
                Files.write(tmp.toPath(), bytes.toByteArray());
                Files.move(tmp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new SnappydbException("Failed to put " + key, e);
            }
        }

        @Override
        public synchronized <T> T getObject(String key, Class<T> className) throws SnappydbException {
            File source = file(key);
            if (!source.isFile()) throw new SnappydbException("Failed to get a " + className.getSimpleName() + ": NotFound: " + key);
            Object value;
            try (Input input = new Input(Files.readAllBytes(source.toPath()))) {
                value = kryo.readClassAndObject(input);
            } catch (IOException | RuntimeException e) {
                throw new SnappydbException("Failed to get " + key, e);
            }
            if (!className.isInstance(value))
                throw new SnappydbException("Value of " + key + " is a " + value.getClass().getName() + ", not a " + className.getName());
            return className.cast(value);
        }

        @Override
        public synchronized void del(String key) throws SnappydbException {
            File target = file(key);
            if (target.exists() && !target.delete()) throw new SnappydbException("Failed to delete " + key);
        }
    }
}
