package com.talratra.guang.base.net.proto.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Base of the protobuf message classes the first commit's requests name (their generated classes
 * are not in the tree): each message keeps a DynamicMessage over a descriptor built at class load,
 * so it encodes, parses and prints like a generated one.
 */
public abstract class PbMessage<M extends PbMessage<M>> extends AbstractMessage {
    protected final DynamicMessage m;

    protected PbMessage(DynamicMessage m) {
        this.m = m;
    }

    /** Wraps a DynamicMessage of this type into its class. */
    protected abstract M wrap(DynamicMessage m);

    /** A fresh builder of this type. */
    protected abstract PbBuilder<M, ?> builder();

    // ---- schema ----

    /** One message type: fields given as "number:name:type", type one of string, int32, int64, double, bool, bytes, or a message name; a leading "*" makes the field repeated. */
    public static DescriptorProto type(String name, String... fields) {
        DescriptorProto.Builder b = DescriptorProto.newBuilder().setName(name);
        for (String f : fields) {
            boolean repeated = f.startsWith("*");
            String[] p = (repeated ? f.substring(1) : f).split(":");
            FieldDescriptorProto.Builder fb = FieldDescriptorProto.newBuilder()
                    .setNumber(Integer.parseInt(p[0])).setName(p[1]).setJsonName(p[1])
                    .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED : FieldDescriptorProto.Label.LABEL_OPTIONAL);
            switch (p[2]) {
                case "string": fb.setType(FieldDescriptorProto.Type.TYPE_STRING); break;
                case "int32": fb.setType(FieldDescriptorProto.Type.TYPE_INT32); break;
                case "int64": fb.setType(FieldDescriptorProto.Type.TYPE_INT64); break;
                case "double": fb.setType(FieldDescriptorProto.Type.TYPE_DOUBLE); break;
                case "bool": fb.setType(FieldDescriptorProto.Type.TYPE_BOOL); break;
                case "bytes": fb.setType(FieldDescriptorProto.Type.TYPE_BYTES); break;
                default: fb.setType(FieldDescriptorProto.Type.TYPE_MESSAGE).setTypeName(p[2]);
            }
            b.addField(fb);
        }
        return b.build();
    }

    /** Builds a proto3 file of the given message types in the given package. */
    public static Descriptors.FileDescriptor file(String name, String pkg, DescriptorProto... types) {
        FileDescriptorProto.Builder fb = FileDescriptorProto.newBuilder().setName(name).setPackage(pkg).setSyntax("proto3");
        for (DescriptorProto t : types) {
            fb.addMessageType(t);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(fb.build(), new Descriptors.FileDescriptor[0]);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- typed reads for the subclasses ----

    protected Object get(String field) {
        return m.getField(m.getDescriptorForType().findFieldByName(field));
    }

    protected String getString(String field) {
        return (String) get(field);
    }

    protected long getLong(String field) {
        return ((Number) get(field)).longValue();
    }

    protected int getInt(String field) {
        return ((Number) get(field)).intValue();
    }

    protected double getDouble(String field) {
        return ((Number) get(field)).doubleValue();
    }

    protected com.google.protobuf.ByteString getBytes(String field) {
        return (com.google.protobuf.ByteString) get(field);
    }

    @SuppressWarnings("unchecked")
    protected <T> List<T> getList(String field) {
        return Collections.unmodifiableList((List<T>) get(field));
    }

    /** A repeated or single message field, each element wrapped by the given prototype. */
    protected <T extends PbMessage<T>> List<T> getMessages(String field, T prototype) {
        List<T> out = new ArrayList<>();
        Object v = get(field);
        if (v instanceof List) {
            for (Object o : (List<?>) v) {
                out.add(prototype.wrap((DynamicMessage) o));
            }
        }
        return out;
    }

    protected <T extends PbMessage<T>> T getMessage(String field, T prototype) {
        return prototype.wrap((DynamicMessage) get(field));
    }

    // ---- Message ----

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
        return m.getDescriptorForType();
    }

    @Override
    public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
        return m.getAllFields();
    }

    @Override
    public boolean hasField(Descriptors.FieldDescriptor field) {
        return m.hasField(field);
    }

    @Override
    public Object getField(Descriptors.FieldDescriptor field) {
        return m.getField(field);
    }

    @Override
    public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
        return m.getRepeatedFieldCount(field);
    }

    @Override
    public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
        return m.getRepeatedField(field, index);
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
        return m.getUnknownFields();
    }

    @Override
    public M getDefaultInstanceForType() {
        return wrap(DynamicMessage.getDefaultInstance(m.getDescriptorForType()));
    }

    @Override
    public PbBuilder<M, ?> newBuilderForType() {
        return builder();
    }

    @Override
    public PbBuilder<M, ?> toBuilder() {
        PbBuilder<M, ?> b = builder();
        b.b.mergeFrom(m);
        return b;
    }

    @Override
    public Parser<M> getParserForType() {
        return new AbstractParser<M>() {
            @Override
            public M parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
                return wrap(m.getParserForType().parsePartialFrom(input, registry));
            }
        };
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        m.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        return m.getSerializedSize();
    }

    /**
     * Builder over a DynamicMessage.Builder; build() hands back the message class.
     */
    public abstract static class PbBuilder<M extends PbMessage<M>, B extends PbBuilder<M, B>> extends AbstractMessage.Builder<B> {
        final DynamicMessage.Builder b;

        protected PbBuilder(Descriptors.Descriptor type) {
            this.b = DynamicMessage.newBuilder(type);
        }

        /** The message class of a built DynamicMessage. */
        protected abstract M wrap(DynamicMessage m);

        /** A fresh builder of the same class. */
        protected abstract B create();

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        private Descriptors.FieldDescriptor fd(String field) {
            return b.getDescriptorForType().findFieldByName(field);
        }

        private static Object unwrap(Object v) {
            return v instanceof PbMessage ? ((PbMessage<?>) v).m : v;
        }

        protected B set(String field, Object value) {
            b.setField(fd(field), unwrap(value));
            return self();
        }

        protected B add(String field, Object value) {
            b.addRepeatedField(fd(field), unwrap(value));
            return self();
        }

        protected B putAll(String field, Map<?, ?> values) {
            Descriptors.FieldDescriptor f = fd(field);
            for (Map.Entry<?, ?> e : values.entrySet()) {
                DynamicMessage entry = DynamicMessage.newBuilder(f.getMessageType())
                        .setField(f.getMessageType().findFieldByName("key"), e.getKey())
                        .setField(f.getMessageType().findFieldByName("value"), e.getValue())
                        .build();
                b.addRepeatedField(f, entry);
            }
            return self();
        }

        @Override
        public M build() {
            return wrap(b.build());
        }

        @Override
        public M buildPartial() {
            return wrap(b.buildPartial());
        }

        @Override
        public B clone() {
            B copy = create();
            copy.b.mergeFrom(b.buildPartial());
            return copy;
        }

        @Override
        public B clear() {
            b.clear();
            return self();
        }

        @Override
        public B mergeFrom(Message other) {
            b.mergeFrom(other instanceof PbMessage ? ((PbMessage<?>) other).m : other);
            return self();
        }

        @Override
        public B mergeFrom(CodedInputStream input, ExtensionRegistryLite registry) throws IOException {
            b.mergeFrom(input, registry);
            return self();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return b.getDescriptorForType();
        }

        @Override
        public Message.Builder newBuilderForField(Descriptors.FieldDescriptor field) {
            return b.newBuilderForField(field);
        }

        @Override
        public B setField(Descriptors.FieldDescriptor field, Object value) {
            b.setField(field, unwrap(value));
            return self();
        }

        @Override
        public B clearField(Descriptors.FieldDescriptor field) {
            b.clearField(field);
            return self();
        }

        @Override
        public B setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            b.setRepeatedField(field, index, unwrap(value));
            return self();
        }

        @Override
        public B addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            b.addRepeatedField(field, unwrap(value));
            return self();
        }

        @Override
        public B setUnknownFields(UnknownFieldSet unknownFields) {
            b.setUnknownFields(unknownFields);
            return self();
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return b.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return b.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return b.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return b.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return b.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return b.getUnknownFields();
        }

        @Override
        public M getDefaultInstanceForType() {
            return wrap(DynamicMessage.getDefaultInstance(b.getDescriptorForType()));
        }

        @Override
        public boolean isInitialized() {
            return b.isInitialized();
        }
    }

    /** As {@link #file(String, String, DescriptorProto...)}, for types that name message types of the given files (same package). */
    public static Descriptors.FileDescriptor file(String name, String pkg, Descriptors.FileDescriptor[] dependencies, DescriptorProto... types) {
        FileDescriptorProto.Builder fb = FileDescriptorProto.newBuilder().setName(name).setPackage(pkg).setSyntax("proto3");
        for (Descriptors.FileDescriptor d : dependencies) {
            fb.addDependency(d.getName());
        }
        for (DescriptorProto t : types) {
            fb.addMessageType(t);
        }
        try {
            return Descriptors.FileDescriptor.buildFrom(fb.build(), dependencies);
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }
}
