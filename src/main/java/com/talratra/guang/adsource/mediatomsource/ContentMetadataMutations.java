package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> A set of mutations to apply to content metadata values.
 *
 *  */
public class ContentMetadataMutations {
    /**
     * A name never sits in both collections: put takes it off removedNames, and remove drops its
     * value.
     */
    private final Map<String, Object> values = new HashMap<>();
    private final List<String> removedNames = new ArrayList<>();

    /**
     * Sets 'exo_len' metadata to the specified length in bytes. 设置“exo_len”
     * 元数据为字节的指定长度
     *
     *
     * @return this instance, for convenience.
     */
    public static ContentMetadataMutations setLength(ContentMetadataMutations mutations, long length) {
        // The length is stored as a boxed Long under "exo_len".
        return mutations.putLong("exo_len", length);
    }

    /**
     * Sets 'exo_redir' metadata to the specified uri. 为指定的URI设置“exo_redir”元数据
     *
     *
     * @return this instance, for convenience.
     */
    public static ContentMetadataMutations setRedirect(ContentMetadataMutations mutations, @Nullable Uri uri) {
        if (uri == null) {
            // A null uri records a removal of "exo_redir" instead of storing a value.
            return mutations.remove("exo_redir");
        } else {
            return mutations.putString("exo_redir", uri.toString());
        }
    }

    /**
     * @return This instance's metadata mutations. The returned object can be used to view but not
     * modify the mutations.
     */
    public Map<String, Object> getValues() {
        // The map and every byte array in it are copied, so callers cannot change the stored bytes
        // through the returned view.
        Map<String, Object> values = new HashMap<>(this.values);
        // Defensively copy any byte arrays.
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] data = ((byte[]) value);
                entry.setValue(Arrays.copyOf(data, data.length));
            }
        }
        return Collections.unmodifiableMap(values);
    }

    /**
     * @return The names of the metadata that will be removed. The returned object can be used to view
     * but not modify the removal list.
     */
    public List<String> getRemovedNames() {
        return Collections.unmodifiableList(new ArrayList<>(removedNames));
    }

    /**
     * Removes the specified metadata name.
     *
     * @return this instance, for convenience.
     */
    public ContentMetadataMutations remove(String name) {
        // Each call appends, so repeated removes of one name leave repeated entries. List.remove
        // in put drops only the first of them.
        removedNames.add(name);
        values.remove(name);
        return this;
    }

    /**
     * Sets a metadata property.
     *
     * @return this instance, for convenience.
     */
    public ContentMetadataMutations putLong(String name, long value) {
        return put(name, value);
    }

    /**
     * Sets a metadata property.
     *
     * @return this instance, for convenience.
     */
    public ContentMetadataMutations putString(String name, String value) {
        return put(name, value);
    }

    /**
     * Sets a metadata property.
     *
     * @return this instance, for convenience.
     */
    public ContentMetadataMutations putBytes(String name, byte[] value) {
        // A null array throws NullPointerException here, from Arrays.copyOf.
        value = Arrays.copyOf(value, value.length); // Defensively copy since value is mutable.
        return put(name, value);
    }

    private ContentMetadataMutations put(String name, Object value) {
        // Remove the name to cover the case where remove and put are called in the same mutations.
        values.put(Assertions.checkNotNull(name), Assertions.checkNotNull(value));
        removedNames.remove(name);
        return this;
    }
}
