/*
 * Defines the protocol-buffer messages of an access protocol (login, logout, nonce retrieval and
 * forced offline) plus three number-backed enums for offline reasons, platforms and command ids.
 * Once built, a message class is not changed through its public methods. Its static PARSER calls a
 * private constructor that reads tags from a CodedInputStream, sets a presence bit in bitField0_
 * for every known field it meets, and copies unrecognised tags into unknownFields so writeTo emits
 * them again. A nested Builder keeps its own values and presence bits; buildPartial copies them
 * into a new message, and build also rejects a message whose required fields are unset. String
 * fields are stored as an Object holding either a String or the raw ByteString, converted on first
 * access and cached, while getSerializedSize memoizes its result and writeTo writes set fields in
 * field-number order followed by the unknown bytes.
 */
package com.yl.imsdk.net.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for the message classes, their builders, the read-side interfaces and the enums; it has
 * no state of its own.
 */
public final class AccessMethodProto {
    /**
     * Private so the holder cannot be instantiated; everything inside is reached through static
     * nested types.
     */
    private AccessMethodProto() {
    }

    /**
     * Nothing is registered because none of the messages here declare extensions; the method
     * exists so callers can treat this holder like any other proto holder.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message with one required unsigned 32-bit reasonCode (field 1) and one optional string
     * reasonMessage (field 2). isInitialized fails when reasonCode is absent, so parseFrom and
     * build both reject a payload that lacks it.
     */
    public static final class BeForcedOfflineNotification extends GeneratedMessageLite implements BeForcedOfflineNotificationOrBuilder {
        /**
         * Field numbers as they appear on the wire; the tags matched in the parsing constructor
         * are these numbers shifted left by three with the wire type in the low bits.
         */
        public static final int REASON_CODE_FIELD_NUMBER = 1;
        public static final int REASON_MESSAGE_FIELD_NUMBER = 2;
        /**
         * Shared parser behind every static parseFrom overload. parsePartialFrom only runs the
         * stream constructor; the library's parseFrom path then checks isInitialized and throws if
         * the required field is missing.
         */
        public static Parser<BeForcedOfflineNotification> PARSER = new AbstractParser<BeForcedOfflineNotification>() {
            public AccessMethodProto.BeForcedOfflineNotification parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.BeForcedOfflineNotification(input, extensionRegistry);
            }
        };
        /**
         * Fixed at zero; Java serialization goes through writeReplace rather than this class's own
         * field layout.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance returned by getDefaultInstance. It is built with the no-init
         * constructor, and the static block below fills its fields, so reasonMessage_ is "" rather
         * than null before any caller can reach it.
         */
        private static final AccessMethodProto.BeForcedOfflineNotification defaultInstance = new AccessMethodProto.BeForcedOfflineNotification(true);
        /**
         * Tri-state cache for isInitialized: -1 not yet computed, 0 known to be missing a required
         * field, 1 known to be complete.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached result of getSerializedSize; -1 means not yet computed. The cache stays valid
         * because the encoded bytes of a built message do not change.
         */
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits: bit value 1 marks reasonCode as set and 2 marks reasonMessage as set.
         * Getters return defaults when the bit is clear, so the bits, not the values, decide what
         * is written.
         */
        private int bitField0_;
        private int reasonCode_;
        /**
         * Raw bytes of every tag the parser did not recognise, kept so that re-serialising a
         * message from a newer peer does not drop those fields.
         */
        private final ByteString unknownFields;
        /**
         * Holds either a String or a ByteString; the getters swap the representation lazily so
         * text is decoded only when asked for.
         */
        private Object reasonMessage_;

        static {
            // Runs after the static field initialisers above, so defaultInstance already exists
            // when its defaults are filled in.
            defaultInstance.initFields();
        }

        /**
         * Used by Builder.buildPartial; only the unknown fields come from the builder here, and
         * buildPartial assigns the declared fields and presence bits right after construction.
         */
        private BeForcedOfflineNotification(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used for the default instance only; the declared fields stay at Java defaults until the
         * static block calls initFields.
         */
        private BeForcedOfflineNotification(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.BeForcedOfflineNotification getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.BeForcedOfflineNotification getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Parses one message from the stream. It reads tags until readTag returns 0 or an
         * end-group tag ends the loop, stores known fields and their presence bits, and routes the
         * rest through parseUnknownField into a byte buffer that becomes unknownFields.
         */
        private BeForcedOfflineNotification(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            // Buffer that collects the bytes of unrecognised tags while parsing; it is turned into
            // the immutable unknownFields once the loop ends or fails.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input or at the end of a length
                        // limit set by the caller, which is how a delimited or embedded message
                        // stops.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 8 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8. A
                            // repeated occurrence overwrites the earlier value, so the last one on
                            // the wire wins.
                            case 8:
                                this.bitField0_ |= 1;
                                this.reasonCode_ = input.readUInt32();
                                continue;
                            // Tag 18 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 =
                            // 18. The bytes are kept undecoded; UTF-8 decoding waits for
                            // getReasonMessage.
                            case 18:
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 2;
                                this.reasonMessage_ = bs;
                                continue;
                            // Any other tag is copied with its value into the unknown-field
                            // buffer. parseUnknownField returns false on an end-group tag, which
                            // ends this message.
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so Builder.mergeFrom can still merge
                        // the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Wraps plain I/O failures in the parser's exception type so callers see a
                        // single failure type carrying the unfinished message.
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        // A flush failure here is ignored so that the original exception, not the
                        // flush error, is what propagates.
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // The coded stream buffers internally; without this flush, trailing unknown-field
            // bytes would be missing from unknownFields.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            // Library hook called at the end of parsing.
            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.BeForcedOfflineNotification> getParserForType() {
            return PARSER;
        }

        /**
         * True only if field 1 was parsed or set; getReasonCode alone cannot tell an explicit 0
         * from an absent field.
         */
        public boolean hasReasonCode() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Returns 0 when the field is absent, because initFields sets that default. The wire type
         * is unsigned, so values above 2147483647 come back as negative ints.
         */
        public int getReasonCode() {
            return this.reasonCode_;
        }

        public boolean hasReasonMessage() {
            return (this.bitField0_ & 2) == 2;
        }

        /**
         * Decodes the stored bytes on first call. The String replaces the ByteString only when the
         * bytes are valid UTF-8; invalid bytes are decoded with replacement characters each time
         * but kept as bytes, so they are re-serialised unchanged. Example: bytes 68 69 become "hi"
         * and are cached as a String.
         */
        public String getReasonMessage() {
            Object ref = this.reasonMessage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.reasonMessage_ = s;
                }

                return s;
            }
        }

        /**
         * Inverse of getReasonMessage: encodes a cached String to UTF-8 and caches the bytes.
         * writeTo and getSerializedSize use this form, so both see the same byte length.
         */
        public ByteString getReasonMessageBytes() {
            Object ref = this.reasonMessage_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.reasonMessage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults seen through the getters when a field is absent; the parser calls this before
         * reading so absent fields read as 0 and "".
         */
        private void initFields() {
            this.reasonCode_ = 0;
            this.reasonMessage_ = "";
        }

        /**
         * Memoized check that reasonCode is present; reasonMessage is optional and never affects
         * the result. The cache is safe to keep because presence bits of a built message are not
         * changed by any method here.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasReasonCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes set fields in field-number order and then the unknown bytes verbatim. A message
         * parsed from the wire therefore re-encodes to the same known fields followed by whatever
         * it did not understand.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before writing, the same figure callers use to allocate
            // an output buffer of exactly the right length.
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt32(1, this.reasonCode_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getReasonMessageBytes());
            }

            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Sums tag, length and value sizes for set fields plus the unknown bytes. Example:
         * reasonCode 1 costs 1 tag byte + 1 varint byte = 2; reasonMessage "hi" costs 1 tag + 1
         * length + 2 = 4; total 6.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeUInt32Size(1, this.reasonCode_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getReasonMessageBytes());
                }

                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Delegates to the library's serialization form, so Java-serialised instances travel as
         * their protobuf bytes.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * These parse overloads differ only in input type and optional registry; each runs PARSER,
         * which fails when reasonCode is missing or the bytes are malformed.
         */
        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, letting several messages
         * share one stream; it returns null when the stream is already at its end before the
         * prefix.
         */
        public static AccessMethodProto.BeForcedOfflineNotification parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.BeForcedOfflineNotification parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty builder with no presence bits set.
         */
        public static AccessMethodProto.BeForcedOfflineNotification.Builder newBuilder() {
            return AccessMethodProto.BeForcedOfflineNotification.Builder.create();
        }

        public AccessMethodProto.BeForcedOfflineNotification.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields set in prototype plus its unknown bytes; absent fields keep the
         * builder defaults.
         */
        public static AccessMethodProto.BeForcedOfflineNotification.Builder newBuilder(AccessMethodProto.BeForcedOfflineNotification prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Builder pre-filled from this message; changes to the builder do not affect this message.
         */
        public AccessMethodProto.BeForcedOfflineNotification.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of the message. It keeps its own values and presence bits;
         * buildPartial snapshots them into a new message, and the builder can keep being changed
         * afterwards.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.BeForcedOfflineNotification, AccessMethodProto.BeForcedOfflineNotification.Builder> implements AccessMethodProto.BeForcedOfflineNotificationOrBuilder {
            /**
             * Same bit meanings as the message: 1 for reasonCode, 2 for reasonMessage.
             */
            private int bitField0_;
            private int reasonCode_;
            /**
             * Starts as "" so getReasonMessage on a fresh builder returns the default without a
             * null check.
             */
            private Object reasonMessage_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.BeForcedOfflineNotification.Builder create() {
                return new AccessMethodProto.BeForcedOfflineNotification.Builder();
            }

            /**
             * Resets each value to its default and clears its presence bit: -2 is ~1 and clears
             * bit 1, -3 is ~2 and clears bit 2. super.clear resets the unknown fields.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder clear() {
                super.clear();
                this.reasonCode_ = 0;
                this.bitField0_ &= -2;
                this.reasonMessage_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Copies by building a partial message and merging it into a fresh builder, so only
             * set fields and unknown bytes carry over.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.BeForcedOfflineNotification getDefaultInstanceForType() {
                return AccessMethodProto.BeForcedOfflineNotification.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException when reasonCode was never set; use buildPartial
             * to skip that check.
             */
            public AccessMethodProto.BeForcedOfflineNotification build() {
                AccessMethodProto.BeForcedOfflineNotification result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Values are copied whether or not their bits are set, but the result's bitField0_ is
             * rebuilt bit by bit from the builder's, so unset fields stay absent on the wire. The
             * String or ByteString in reasonMessage_ is shared with the result.
             */
            public AccessMethodProto.BeForcedOfflineNotification buildPartial() {
                AccessMethodProto.BeForcedOfflineNotification result = new AccessMethodProto.BeForcedOfflineNotification(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.reasonCode_ = this.reasonCode_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.reasonMessage_ = this.reasonMessage_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Set fields of other overwrite this builder's, unset fields leave it alone, and
             * unknown bytes are appended. The identity check skips the shared default instance,
             * which has nothing to contribute.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder mergeFrom(AccessMethodProto.BeForcedOfflineNotification other) {
                if (other != AccessMethodProto.BeForcedOfflineNotification.getDefaultInstance()) {
                    if (other.hasReasonCode()) {
                        this.setReasonCode(other.getReasonCode());
                    }

                    if (other.hasReasonMessage()) {
                        this.bitField0_ |= 2;
                        // Copies the stored object as is, whether String or ByteString, so merging
                        // does not force a UTF-8 decode.
                        this.reasonMessage_ = other.reasonMessage_;
                    }

                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            /**
             * Recomputed on every call because builder state changes; the only requirement is
             * reasonCode.
             */
            public final boolean isInitialized() {
                return this.hasReasonCode();
            }

            /**
             * Parses from the stream and merges the result into this builder. The finally block
             * merges the partly parsed message too, so fields read before an error remain in the
             * builder when the exception propagates.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.BeForcedOfflineNotification parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.BeForcedOfflineNotification.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.BeForcedOfflineNotification) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasReasonCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getReasonCode() {
                return this.reasonCode_;
            }

            /**
             * Marks field 1 present; setting 0 still counts as present and is written to the wire.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder setReasonCode(int value) {
                this.bitField0_ |= 1;
                this.reasonCode_ = value;
                return this;
            }

            /**
             * Clears the presence bit and restores 0, so the field is left out of the next build
             * and build will fail until it is set again.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder clearReasonCode() {
                this.bitField0_ &= -2;
                this.reasonCode_ = 0;
                return this;
            }

            public boolean hasReasonMessage() {
                return (this.bitField0_ & 2) == 2;
            }

            /**
             * Same lazy decoding as the message getter: valid UTF-8 bytes are swapped for the
             * decoded String, invalid ones stay as bytes and are decoded on each call.
             */
            public String getReasonMessage() {
                Object ref = this.reasonMessage_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.reasonMessage_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Encodes a stored String once and caches the bytes for later writes.
             */
            public ByteString getReasonMessageBytes() {
                Object ref = this.reasonMessage_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.reasonMessage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null with NullPointerException before touching the presence bit, so a failed
             * call leaves the builder unchanged.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder setReasonMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.reasonMessage_ = value;
                    return this;
                }
            }

            /**
             * Restores the default through the default instance, whose value is "" after its
             * static initialisation.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder clearReasonMessage() {
                this.bitField0_ &= -3;
                this.reasonMessage_ = AccessMethodProto.BeForcedOfflineNotification.getDefaultInstance().getReasonMessage();
                return this;
            }

            /**
             * Stores the bytes as given without UTF-8 validation; getReasonMessage later decodes
             * them, and invalid sequences stay as bytes.
             */
            public AccessMethodProto.BeForcedOfflineNotification.Builder setReasonMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.reasonMessage_ = value;
                    return this;
                }
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only inspects the fields
     * can accept either.
     */
    public interface BeForcedOfflineNotificationOrBuilder extends MessageLiteOrBuilder {
        boolean hasReasonCode();

        int getReasonCode();

        boolean hasReasonMessage();

        String getReasonMessage();

        ByteString getReasonMessageBytes();
    }

    /**
     * Message with no declared fields. Its wire content is just whatever unknown tags it was
     * parsed with, which it keeps and writes back unchanged.
     */
    public static final class ForceOfflineResponse extends GeneratedMessageLite implements ForceOfflineResponseOrBuilder {
        /**
         * Parser whose result has no required fields, so only malformed bytes make parseFrom fail.
         */
        public static Parser<ForceOfflineResponse> PARSER = new AbstractParser<ForceOfflineResponse>() {
            public AccessMethodProto.ForceOfflineResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.ForceOfflineResponse(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Empty shared instance; initFields has nothing to set for this type.
         */
        private static final AccessMethodProto.ForceOfflineResponse defaultInstance = new AccessMethodProto.ForceOfflineResponse(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Holds every tag read from the wire, since no tag is recognised as a declared field.
         */
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private ForceOfflineResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ForceOfflineResponse(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.ForceOfflineResponse getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.ForceOfflineResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tags until the end of input or an end-group tag; every non-zero tag goes to the
         * unknown-field buffer.
         */
        private ForceOfflineResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                // All content is stored as unknown fields, so a payload of any
                                // shape that is well-formed parses successfully.
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly read message so a builder can still merge the
                        // unknown bytes read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            try {
                // Flush needed to move buffered bytes into unknownFieldsOutput before taking the
                // snapshot.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.ForceOfflineResponse> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * With no required fields the memo only ever moves from -1 to 1, so this returns true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes nothing but the preserved unknown bytes; a message built from an empty builder
         * serialises to zero bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Size equals the unknown byte count; for an empty message it is 0, cached after the first
         * call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.ForceOfflineResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.ForceOfflineResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineResponse.Builder newBuilder() {
            return AccessMethodProto.ForceOfflineResponse.Builder.create();
        }

        public AccessMethodProto.ForceOfflineResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AccessMethodProto.ForceOfflineResponse.Builder newBuilder(AccessMethodProto.ForceOfflineResponse prototype) {
            // Merges the prototype's unknown bytes into a fresh builder.
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.ForceOfflineResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder with no fields; it only carries the unknown bytes inherited from the library
         * base class.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.ForceOfflineResponse, AccessMethodProto.ForceOfflineResponse.Builder> implements AccessMethodProto.ForceOfflineResponseOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.ForceOfflineResponse.Builder create() {
                return new AccessMethodProto.ForceOfflineResponse.Builder();
            }

            /**
             * super.clear empties the unknown fields, which is the only state here.
             */
            public AccessMethodProto.ForceOfflineResponse.Builder clear() {
                super.clear();
                return this;
            }

            public AccessMethodProto.ForceOfflineResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.ForceOfflineResponse getDefaultInstanceForType() {
                return AccessMethodProto.ForceOfflineResponse.getDefaultInstance();
            }

            /**
             * build cannot fail on missing fields here because isInitialized has no required
             * fields to check.
             */
            public AccessMethodProto.ForceOfflineResponse build() {
                AccessMethodProto.ForceOfflineResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * The new message takes the builder's unknown fields through the constructor; there is
             * nothing else to copy.
             */
            public AccessMethodProto.ForceOfflineResponse buildPartial() {
                AccessMethodProto.ForceOfflineResponse result = new AccessMethodProto.ForceOfflineResponse(this);
                return result;
            }

            /**
             * Appends other's unknown bytes after this builder's; merging the default instance is
             * a no-op.
             */
            public AccessMethodProto.ForceOfflineResponse.Builder mergeFrom(AccessMethodProto.ForceOfflineResponse other) {
                if (other != AccessMethodProto.ForceOfflineResponse.getDefaultInstance()) {
                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            /**
             * True without checks, matching the message's isInitialized.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * On parse failure the unfinished message's unknown bytes are merged before the
             * exception escapes.
             */
            public AccessMethodProto.ForceOfflineResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.ForceOfflineResponse parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.ForceOfflineResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.ForceOfflineResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
        }
    }

    /**
     * Marker interface with no accessors, kept so the message and builder share a read type like
     * the other messages.
     */
    public interface ForceOfflineResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message carrying three unsigned 64-bit ids (fields 1 to 3), an unsigned 32-bit reasonCode
     * (field 4) and an optional string reasonMessage (field 5). The first four are required by
     * isInitialized.
     */
    public static final class ForceOfflineRequest extends GeneratedMessageLite implements ForceOfflineRequestOrBuilder {
        /**
         * Wire field numbers for this message; tags in the parsing constructor are each number
         * shifted left by three plus the wire type.
         */
        public static final int TENANT_ID_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int POINT_ID_FIELD_NUMBER = 3;
        public static final int REASON_CODE_FIELD_NUMBER = 4;
        public static final int REASON_MESSAGE_FIELD_NUMBER = 5;
        public static Parser<ForceOfflineRequest> PARSER = new AbstractParser<ForceOfflineRequest>() {
            public AccessMethodProto.ForceOfflineRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.ForceOfflineRequest(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Empty shared instance; its fields read as 0 and "" once the static block has run
         * initFields.
         */
        private static final AccessMethodProto.ForceOfflineRequest defaultInstance = new AccessMethodProto.ForceOfflineRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits, one per declared field in order: 1 tenantId, 2 uid, 4 pointId, 8
         * reasonCode, 16 reasonMessage.
         */
        private int bitField0_;
        /**
         * Stored as long; readUInt64 returns the raw 64 bits, so wire values at or above 2^63
         * appear negative here and are written back as the same bits.
         */
        private long tenantId_;
        private final ByteString unknownFields;
        private long uid_;
        private long pointId_;
        private int reasonCode_;
        /**
         * String or ByteString, swapped lazily by the getters.
         */
        private Object reasonMessage_;

        static {
            defaultInstance.initFields();
        }

        private ForceOfflineRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private ForceOfflineRequest(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.ForceOfflineRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.ForceOfflineRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads the five declared fields and keeps other tags as unknown bytes. The loop ends when
         * readTag returns 0 or parseUnknownField reports an end-group tag.
         */
        private ForceOfflineRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 8 = field 1 << 3 | varint type 0.
                            case 8:
                                this.bitField0_ |= 1;
                                this.tenantId_ = input.readUInt64();
                                continue;
                            // Tag 16 = field 2 << 3 | 0.
                            case 16:
                                this.bitField0_ |= 2;
                                this.uid_ = input.readUInt64();
                                continue;
                            // Tag 24 = field 3 << 3 | 0.
                            case 24:
                                this.bitField0_ |= 4;
                                this.pointId_ = input.readUInt64();
                                continue;
                            // Tag 32 = field 4 << 3 | 0, read as an unsigned 32-bit value into an
                            // int.
                            case 32:
                                this.bitField0_ |= 8;
                                this.reasonCode_ = input.readUInt32();
                                continue;
                            // Tag 42 = field 5 << 3 | length-delimited type 2; bytes are kept
                            // undecoded until getReasonMessage.
                            case 42:
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 16;
                                this.reasonMessage_ = bs;
                                continue;
                            // Tags with other numbers or unexpected wire types are preserved
                            // verbatim as unknown fields.
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message so a builder merge can keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // Final flush of the unknown-field buffer; without it bytes still held in the coded
            // stream's buffer would be lost.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.ForceOfflineRequest> getParserForType() {
            return PARSER;
        }

        /**
         * Presence is tracked separately from the value, so a tenantId of 0 sent on the wire still
         * reports true.
         */
        public boolean hasTenantId() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getTenantId() {
            return this.tenantId_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasPointId() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getPointId() {
            return this.pointId_;
        }

        public boolean hasReasonCode() {
            return (this.bitField0_ & 8) == 8;
        }

        public int getReasonCode() {
            return this.reasonCode_;
        }

        public boolean hasReasonMessage() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Decodes and caches as a String only when the stored bytes are valid UTF-8, so invalid
         * bytes keep their exact original form for re-serialisation.
         */
        public String getReasonMessage() {
            Object ref = this.reasonMessage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.reasonMessage_ = s;
                }

                return s;
            }
        }

        /**
         * Encodes and caches a String as bytes; the writer paths call this, so the length they
         * compute and the bytes they write agree.
         */
        public ByteString getReasonMessageBytes() {
            Object ref = this.reasonMessage_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.reasonMessage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults seen for absent fields; called before parsing so missing tags leave these
         * values.
         */
        private void initFields() {
            this.tenantId_ = 0L;
            this.uid_ = 0L;
            this.pointId_ = 0L;
            this.reasonCode_ = 0;
            this.reasonMessage_ = "";
        }

        /**
         * Checks the four required fields in order and stops at the first missing one, caching the
         * outcome; reasonMessage is optional.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasTenantId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasUid()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasPointId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasReasonCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes set fields in field-number order, then the unknown bytes, so a message read and
         * written back keeps fields it did not recognise.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.tenantId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(2, this.uid_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt64(3, this.pointId_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeUInt32(4, this.reasonCode_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeBytes(5, this.getReasonMessageBytes());
            }

            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Example: tenantId 1 (tag 1 + value 1 = 2 bytes), uid 300 (tag 1 + two-byte varint = 3),
         * pointId 0 (2), reasonCode 1 (2) and no reasonMessage give 9 bytes before unknown fields.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeUInt64Size(1, this.tenantId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeUInt64Size(2, this.uid_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeUInt64Size(3, this.pointId_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeUInt32Size(4, this.reasonCode_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeBytesSize(5, this.getReasonMessageBytes());
                }

                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        /**
         * Java serialization delegates to the library's byte-based form.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each overload parses through PARSER and fails if any of tenantId, uid, pointId or
         * reasonCode is missing.
         */
        public static AccessMethodProto.ForceOfflineRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed variant; reads exactly the prefixed number of bytes so the next message
         * in the stream is left untouched.
         */
        public static AccessMethodProto.ForceOfflineRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.ForceOfflineRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.ForceOfflineRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.ForceOfflineRequest.Builder newBuilder() {
            return AccessMethodProto.ForceOfflineRequest.Builder.create();
        }

        public AccessMethodProto.ForceOfflineRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts from a copy of the prototype's set fields and unknown bytes.
         */
        public static AccessMethodProto.ForceOfflineRequest.Builder newBuilder(AccessMethodProto.ForceOfflineRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.ForceOfflineRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder with the same five fields and presence bits as the message; its values
         * are copied into a new message by buildPartial.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.ForceOfflineRequest, AccessMethodProto.ForceOfflineRequest.Builder> implements AccessMethodProto.ForceOfflineRequestOrBuilder {
            private int bitField0_;
            private long tenantId_;
            private long uid_;
            private long pointId_;
            private int reasonCode_;
            /**
             * Starts as "" so the getter has a value before any set call.
             */
            private Object reasonMessage_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.ForceOfflineRequest.Builder create() {
                return new AccessMethodProto.ForceOfflineRequest.Builder();
            }

            /**
             * Clears each field back to its default together with its presence bit; the masks -2,
             * -3, -5, -9 and -17 are the complements of 1, 2, 4, 8 and 16.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder clear() {
                super.clear();
                this.tenantId_ = 0L;
                this.bitField0_ &= -2;
                this.uid_ = 0L;
                this.bitField0_ &= -3;
                this.pointId_ = 0L;
                this.bitField0_ &= -5;
                this.reasonCode_ = 0;
                this.bitField0_ &= -9;
                this.reasonMessage_ = "";
                this.bitField0_ &= -17;
                return this;
            }

            /**
             * Clones by round-tripping through buildPartial, so only set fields and unknown bytes
             * are copied.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.ForceOfflineRequest getDefaultInstanceForType() {
                return AccessMethodProto.ForceOfflineRequest.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException unless tenantId, uid, pointId and reasonCode
             * have all been set.
             */
            public AccessMethodProto.ForceOfflineRequest build() {
                AccessMethodProto.ForceOfflineRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every value but only the presence bits that are set, so an unset field is
             * absent in the result even though its default value is copied.
             */
            public AccessMethodProto.ForceOfflineRequest buildPartial() {
                AccessMethodProto.ForceOfflineRequest result = new AccessMethodProto.ForceOfflineRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.tenantId_ = this.tenantId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.uid_ = this.uid_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.pointId_ = this.pointId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.reasonCode_ = this.reasonCode_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.reasonMessage_ = this.reasonMessage_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only with fields set in other and appends its unknown bytes; passing the
             * default instance changes nothing.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder mergeFrom(AccessMethodProto.ForceOfflineRequest other) {
                if (other != AccessMethodProto.ForceOfflineRequest.getDefaultInstance()) {
                    if (other.hasTenantId()) {
                        this.setTenantId(other.getTenantId());
                    }

                    if (other.hasUid()) {
                        this.setUid(other.getUid());
                    }

                    if (other.hasPointId()) {
                        this.setPointId(other.getPointId());
                    }

                    if (other.hasReasonCode()) {
                        this.setReasonCode(other.getReasonCode());
                    }

                    if (other.hasReasonMessage()) {
                        // Copies the stored object directly so neither side has to decode or
                        // encode the text.
                        this.bitField0_ |= 16;
                        this.reasonMessage_ = other.reasonMessage_;
                    }

                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            /**
             * Not memoized because the builder can change; the same four fields as the message are
             * required.
             */
            public final boolean isInitialized() {
                return this.hasTenantId() && this.hasUid() && this.hasPointId() && this.hasReasonCode();
            }

            /**
             * Merges whatever was parsed, even on failure, before rethrowing; a caller that
             * catches the exception keeps the fields read up to the error.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.ForceOfflineRequest parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.ForceOfflineRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.ForceOfflineRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasTenantId() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getTenantId() {
                return this.tenantId_;
            }

            /**
             * Sets the value and its presence bit; 0 counts as set.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder setTenantId(long value) {
                this.bitField0_ |= 1;
                this.tenantId_ = value;
                return this;
            }

            /**
             * Removing a required field this way makes a later build throw until it is set again.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder clearTenantId() {
                this.bitField0_ &= -2;
                this.tenantId_ = 0L;
                return this;
            }

            public boolean hasUid() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getUid() {
                return this.uid_;
            }

            public AccessMethodProto.ForceOfflineRequest.Builder setUid(long value) {
                this.bitField0_ |= 2;
                this.uid_ = value;
                return this;
            }

            public AccessMethodProto.ForceOfflineRequest.Builder clearUid() {
                this.bitField0_ &= -3;
                this.uid_ = 0L;
                return this;
            }

            public boolean hasPointId() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getPointId() {
                return this.pointId_;
            }

            /**
             * Sets pointId and marks bit 4 present.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder setPointId(long value) {
                this.bitField0_ |= 4;
                this.pointId_ = value;
                return this;
            }

            public AccessMethodProto.ForceOfflineRequest.Builder clearPointId() {
                this.bitField0_ &= -5;
                this.pointId_ = 0L;
                return this;
            }

            public boolean hasReasonCode() {
                return (this.bitField0_ & 8) == 8;
            }

            public int getReasonCode() {
                return this.reasonCode_;
            }

            public AccessMethodProto.ForceOfflineRequest.Builder setReasonCode(int value) {
                this.bitField0_ |= 8;
                this.reasonCode_ = value;
                return this;
            }

            /**
             * Clears bit 8 and resets the value to 0.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder clearReasonCode() {
                this.bitField0_ &= -9;
                this.reasonCode_ = 0;
                return this;
            }

            public boolean hasReasonMessage() {
                return (this.bitField0_ & 16) == 16;
            }

            /**
             * Builder-side lazy decoding; only valid UTF-8 bytes are replaced by the decoded
             * String.
             */
            public String getReasonMessage() {
                Object ref = this.reasonMessage_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.reasonMessage_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getReasonMessageBytes() {
                Object ref = this.reasonMessage_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.reasonMessage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Null is rejected before any state changes.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder setReasonMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.reasonMessage_ = value;
                    return this;
                }
            }

            /**
             * Restores the default instance's value, "", and marks the field absent.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder clearReasonMessage() {
                this.bitField0_ &= -17;
                this.reasonMessage_ = AccessMethodProto.ForceOfflineRequest.getDefaultInstance().getReasonMessage();
                return this;
            }

            /**
             * Accepts arbitrary bytes without UTF-8 validation; they are written unchanged.
             */
            public AccessMethodProto.ForceOfflineRequest.Builder setReasonMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 16;
                    this.reasonMessage_ = value;
                    return this;
                }
            }
        }
    }

    /**
     * Read-only accessors shared by ForceOfflineRequest and its builder.
     */
    public interface ForceOfflineRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasTenantId();

        long getTenantId();

        boolean hasUid();

        long getUid();

        boolean hasPointId();

        long getPointId();

        boolean hasReasonCode();

        int getReasonCode();

        boolean hasReasonMessage();

        String getReasonMessage();

        ByteString getReasonMessageBytes();
    }

    /**
     * Message with no declared fields; the parser keeps every tag as unknown bytes and writeTo
     * emits them back unchanged.
     */
    public static final class LogoutResponse extends GeneratedMessageLite implements LogoutResponseOrBuilder {
        public static Parser<LogoutResponse> PARSER = new AbstractParser<LogoutResponse>() {
            public AccessMethodProto.LogoutResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.LogoutResponse(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance returned for getDefaultInstance.
         */
        private static final AccessMethodProto.LogoutResponse defaultInstance = new AccessMethodProto.LogoutResponse(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private LogoutResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private LogoutResponse(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.LogoutResponse getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.LogoutResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Any well-formed input parses, since every tag goes into unknownFields; the loop ends at
         * readTag 0 or an end-group tag.
         */
        private LogoutResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Links the partial message to the error so a builder merge can recover
                        // the bytes read so far.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            try {
                // Flushes buffered unknown bytes so unknownFields is complete.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.LogoutResponse> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * No required fields, so the result is true once computed.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Output consists solely of the preserved unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Size is the unknown byte count, cached after the first call.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccessMethodProto.LogoutResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message; null when the stream is at its end before the prefix.
         */
        public static AccessMethodProto.LogoutResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.LogoutResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LogoutResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LogoutResponse.Builder newBuilder() {
            return AccessMethodProto.LogoutResponse.Builder.create();
        }

        public AccessMethodProto.LogoutResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AccessMethodProto.LogoutResponse.Builder newBuilder(AccessMethodProto.LogoutResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.LogoutResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder whose only state is the unknown bytes held by the library base class.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.LogoutResponse, AccessMethodProto.LogoutResponse.Builder> implements AccessMethodProto.LogoutResponseOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.LogoutResponse.Builder create() {
                return new AccessMethodProto.LogoutResponse.Builder();
            }

            public AccessMethodProto.LogoutResponse.Builder clear() {
                super.clear();
                return this;
            }

            public AccessMethodProto.LogoutResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.LogoutResponse getDefaultInstanceForType() {
                return AccessMethodProto.LogoutResponse.getDefaultInstance();
            }

            /**
             * Cannot fail the required-field check because this message has none.
             */
            public AccessMethodProto.LogoutResponse build() {
                AccessMethodProto.LogoutResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AccessMethodProto.LogoutResponse buildPartial() {
                AccessMethodProto.LogoutResponse result = new AccessMethodProto.LogoutResponse(this);
                return result;
            }

            /**
             * Appends other's unknown bytes; the default instance is skipped by identity.
             */
            public AccessMethodProto.LogoutResponse.Builder mergeFrom(AccessMethodProto.LogoutResponse other) {
                if (other != AccessMethodProto.LogoutResponse.getDefaultInstance()) {
                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges any partly parsed message before a parse error propagates.
             */
            public AccessMethodProto.LogoutResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.LogoutResponse parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.LogoutResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.LogoutResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
        }
    }

    /**
     * Empty read interface kept for symmetry with the other messages.
     */
    public interface LogoutResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with no declared fields; its content, if any, travels as preserved unknown bytes.
     */
    public static final class LogoutRequest extends GeneratedMessageLite implements LogoutRequestOrBuilder {
        public static Parser<LogoutRequest> PARSER = new AbstractParser<LogoutRequest>() {
            public AccessMethodProto.LogoutRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.LogoutRequest(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance, serialised as zero bytes.
         */
        private static final AccessMethodProto.LogoutRequest defaultInstance = new AccessMethodProto.LogoutRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private LogoutRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private LogoutRequest(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.LogoutRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.LogoutRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Stores every non-zero tag as an unknown field until the input ends or an end-group tag
         * is met.
         */
        private LogoutRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // Flush before taking the unknown-field snapshot so no buffered bytes are dropped.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.LogoutRequest> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * True once computed, because there are no required fields to check.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only the unknown bytes captured during parsing or merged into the builder.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Equal to the unknown byte count; 0 for a freshly built empty request.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccessMethodProto.LogoutRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LogoutRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.LogoutRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LogoutRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LogoutRequest.Builder newBuilder() {
            return AccessMethodProto.LogoutRequest.Builder.create();
        }

        public AccessMethodProto.LogoutRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AccessMethodProto.LogoutRequest.Builder newBuilder(AccessMethodProto.LogoutRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.LogoutRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder with no declared fields; build and buildPartial produce the same result.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.LogoutRequest, AccessMethodProto.LogoutRequest.Builder> implements AccessMethodProto.LogoutRequestOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.LogoutRequest.Builder create() {
                return new AccessMethodProto.LogoutRequest.Builder();
            }

            public AccessMethodProto.LogoutRequest.Builder clear() {
                super.clear();
                return this;
            }

            public AccessMethodProto.LogoutRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.LogoutRequest getDefaultInstanceForType() {
                return AccessMethodProto.LogoutRequest.getDefaultInstance();
            }

            public AccessMethodProto.LogoutRequest build() {
                AccessMethodProto.LogoutRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AccessMethodProto.LogoutRequest buildPartial() {
                AccessMethodProto.LogoutRequest result = new AccessMethodProto.LogoutRequest(this);
                return result;
            }

            /**
             * Unknown bytes from other are appended after this builder's own.
             */
            public AccessMethodProto.LogoutRequest.Builder mergeFrom(AccessMethodProto.LogoutRequest other) {
                if (other != AccessMethodProto.LogoutRequest.getDefaultInstance()) {
                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parse errors still merge the unfinished message before propagating.
             */
            public AccessMethodProto.LogoutRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.LogoutRequest parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.LogoutRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.LogoutRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
        }
    }

    /**
     * Empty read interface shared by LogoutRequest and its builder.
     */
    public interface LogoutRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with one required string field, nonce (field 1); isInitialized fails without it, so
     * parseFrom and build reject a response that lacks the nonce.
     */
    public static final class GetNonceResponse extends GeneratedMessageLite implements GetNonceResponseOrBuilder {
        /**
         * Field number of nonce; its tag is 1 << 3 | 2 = 10 because strings are length-delimited.
         */
        public static final int NONCE_FIELD_NUMBER = 1;
        public static Parser<GetNonceResponse> PARSER = new AbstractParser<GetNonceResponse>() {
            public AccessMethodProto.GetNonceResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.GetNonceResponse(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared default whose nonce reads as "" once initFields has run.
         */
        private static final AccessMethodProto.GetNonceResponse defaultInstance = new AccessMethodProto.GetNonceResponse(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Single presence bit, value 1, for nonce.
         */
        private int bitField0_;
        /**
         * Either a String or the raw ByteString, swapped lazily by getNonce and getNonceBytes.
         */
        private Object nonce_;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private GetNonceResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private GetNonceResponse(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.GetNonceResponse getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.GetNonceResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads the nonce and keeps any other tag as unknown bytes; a repeated nonce tag
         * overwrites the earlier one.
         */
        private GetNonceResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 = field 1 << 3 | wire type 2; the bytes are stored raw and
                            // decoded on first getNonce.
                            case 10:
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 1;
                                this.nonce_ = bs;
                                break;
                            // Other tags are copied verbatim into the unknown-field buffer; false
                            // from parseUnknownField means an end-group tag and ends the loop.
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partial message so a builder merge can keep a nonce already
                        // read.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // Flushes the coded buffer so the snapshot of unknown bytes is complete.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.GetNonceResponse> getParserForType() {
            return PARSER;
        }

        /**
         * Distinguishes an absent nonce from one sent as an empty string.
         */
        public boolean hasNonce() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * Decodes on first access and caches the String only if the bytes are valid UTF-8.
         * Example: bytes 61 62 63 become "abc" and later calls return the cached String.
         */
        public String getNonce() {
            Object ref = this.nonce_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.nonce_ = s;
                }

                return s;
            }
        }

        /**
         * Returns UTF-8 bytes, encoding and caching a stored String on first use.
         */
        public ByteString getNonceBytes() {
            Object ref = this.nonce_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nonce_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Default seen when the nonce tag is absent.
         */
        private void initFields() {
            this.nonce_ = "";
        }

        /**
         * Memoized check for the single required field.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasNonce()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes the nonce when present, then the unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getNonceBytes());
            }

            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Example: nonce "abc" costs 1 tag byte + 1 length byte + 3 data bytes = 5, plus the
         * unknown bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeBytesSize(1, this.getNonceBytes());
                }

                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Length-prefixed read for streams that carry several messages; null when the stream is
         * already at its end.
         */
        public static AccessMethodProto.GetNonceResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.GetNonceResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.GetNonceResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceResponse.Builder newBuilder() {
            return AccessMethodProto.GetNonceResponse.Builder.create();
        }

        public AccessMethodProto.GetNonceResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's nonce only if it is set, plus its unknown bytes.
         */
        public static AccessMethodProto.GetNonceResponse.Builder newBuilder(AccessMethodProto.GetNonceResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.GetNonceResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable holder for the nonce and its presence bit.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.GetNonceResponse, AccessMethodProto.GetNonceResponse.Builder> implements AccessMethodProto.GetNonceResponseOrBuilder {
            private int bitField0_;
            /**
             * Starts as "" so reads before setNonce return the default.
             */
            private Object nonce_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.GetNonceResponse.Builder create() {
                return new AccessMethodProto.GetNonceResponse.Builder();
            }

            /**
             * Resets nonce to "" and clears bit 1 (-2 is ~1); super.clear drops unknown bytes.
             */
            public AccessMethodProto.GetNonceResponse.Builder clear() {
                super.clear();
                this.nonce_ = "";
                this.bitField0_ &= -2;
                return this;
            }

            public AccessMethodProto.GetNonceResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.GetNonceResponse getDefaultInstanceForType() {
                return AccessMethodProto.GetNonceResponse.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException if nonce has not been set.
             */
            public AccessMethodProto.GetNonceResponse build() {
                AccessMethodProto.GetNonceResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies the stored nonce object and its presence bit into the new message; the object
             * is shared, not re-encoded.
             */
            public AccessMethodProto.GetNonceResponse buildPartial() {
                AccessMethodProto.GetNonceResponse result = new AccessMethodProto.GetNonceResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.nonce_ = this.nonce_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Takes other's nonce only when it is present and appends its unknown bytes.
             */
            public AccessMethodProto.GetNonceResponse.Builder mergeFrom(AccessMethodProto.GetNonceResponse other) {
                if (other != AccessMethodProto.GetNonceResponse.getDefaultInstance()) {
                    if (other.hasNonce()) {
                        this.bitField0_ |= 1;
                        this.nonce_ = other.nonce_;
                    }

                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            /**
             * Recomputed each call since the builder can change.
             */
            public final boolean isInitialized() {
                return this.hasNonce();
            }

            /**
             * Merges any partly parsed response before a parse error escapes.
             */
            public AccessMethodProto.GetNonceResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.GetNonceResponse parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.GetNonceResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.GetNonceResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasNonce() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Builder-side lazy decoding; invalid UTF-8 stays as bytes and is decoded again on
             * each call.
             */
            public String getNonce() {
                Object ref = this.nonce_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.nonce_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getNonceBytes() {
                Object ref = this.nonce_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.nonce_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null before marking the field present.
             */
            public AccessMethodProto.GetNonceResponse.Builder setNonce(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.nonce_ = value;
                    return this;
                }
            }

            /**
             * Clears bit 1 and restores the default instance's "" value.
             */
            public AccessMethodProto.GetNonceResponse.Builder clearNonce() {
                this.bitField0_ &= -2;
                this.nonce_ = AccessMethodProto.GetNonceResponse.getDefaultInstance().getNonce();
                return this;
            }

            /**
             * Stores raw bytes without UTF-8 checks; they are written back unchanged.
             */
            public AccessMethodProto.GetNonceResponse.Builder setNonceBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.nonce_ = value;
                    return this;
                }
            }
        }
    }

    /**
     * Read accessors shared by GetNonceResponse and its builder.
     */
    public interface GetNonceResponseOrBuilder extends MessageLiteOrBuilder {
        boolean hasNonce();

        String getNonce();

        ByteString getNonceBytes();
    }

    /**
     * Message with no declared fields; unrecognised tags are carried through as unknown bytes.
     */
    public static final class GetNonceRequest extends GeneratedMessageLite implements GetNonceRequestOrBuilder {
        public static Parser<GetNonceRequest> PARSER = new AbstractParser<GetNonceRequest>() {
            public AccessMethodProto.GetNonceRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.GetNonceRequest(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance, encoded as zero bytes.
         */
        private static final AccessMethodProto.GetNonceRequest defaultInstance = new AccessMethodProto.GetNonceRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private GetNonceRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private GetNonceRequest(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.GetNonceRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.GetNonceRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Routes every non-zero tag to the unknown-field buffer until the input ends or an
         * end-group tag stops it.
         */
        private GetNonceRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // Flush before the snapshot so buffered bytes reach unknownFields.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.GetNonceRequest> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * No required fields, so this settles to true.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Emits only the preserved unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Size equals the unknown byte count.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.GetNonceRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.GetNonceRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.GetNonceRequest.Builder newBuilder() {
            return AccessMethodProto.GetNonceRequest.Builder.create();
        }

        public AccessMethodProto.GetNonceRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AccessMethodProto.GetNonceRequest.Builder newBuilder(AccessMethodProto.GetNonceRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.GetNonceRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder whose only state is inherited unknown bytes.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.GetNonceRequest, AccessMethodProto.GetNonceRequest.Builder> implements AccessMethodProto.GetNonceRequestOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.GetNonceRequest.Builder create() {
                return new AccessMethodProto.GetNonceRequest.Builder();
            }

            public AccessMethodProto.GetNonceRequest.Builder clear() {
                super.clear();
                return this;
            }

            public AccessMethodProto.GetNonceRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.GetNonceRequest getDefaultInstanceForType() {
                return AccessMethodProto.GetNonceRequest.getDefaultInstance();
            }

            public AccessMethodProto.GetNonceRequest build() {
                AccessMethodProto.GetNonceRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Produces a message that takes the builder's unknown bytes; there are no declared
             * fields to copy.
             */
            public AccessMethodProto.GetNonceRequest buildPartial() {
                AccessMethodProto.GetNonceRequest result = new AccessMethodProto.GetNonceRequest(this);
                return result;
            }

            /**
             * Appends other's unknown bytes unless other is the default instance.
             */
            public AccessMethodProto.GetNonceRequest.Builder mergeFrom(AccessMethodProto.GetNonceRequest other) {
                if (other != AccessMethodProto.GetNonceRequest.getDefaultInstance()) {
                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Partly parsed content is merged before a parse error propagates.
             */
            public AccessMethodProto.GetNonceRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.GetNonceRequest parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.GetNonceRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.GetNonceRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
        }
    }

    /**
     * Empty read interface for GetNonceRequest and its builder.
     */
    public interface GetNonceRequestOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with no declared fields; any content it receives is kept as unknown bytes and
     * written back as is.
     */
    public static final class LoginResponse extends GeneratedMessageLite implements LoginResponseOrBuilder {
        public static Parser<LoginResponse> PARSER = new AbstractParser<LoginResponse>() {
            public AccessMethodProto.LoginResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.LoginResponse(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared empty instance.
         */
        private static final AccessMethodProto.LoginResponse defaultInstance = new AccessMethodProto.LoginResponse(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private LoginResponse(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private LoginResponse(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.LoginResponse getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.LoginResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Every non-zero tag is preserved as an unknown field; parsing stops at the end of input
         * or on an end-group tag.
         */
        private LoginResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // Flush so the final unknownFields holds every byte buffered by the coded stream.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.LoginResponse> getParserForType() {
            return PARSER;
        }

        private void initFields() {
        }

        /**
         * True once computed because the message declares no required fields.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes only the unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Cached size equal to the unknown byte count.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccessMethodProto.LoginResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LoginResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LoginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LoginResponse parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LoginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LoginResponse parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.LoginResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LoginResponse parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LoginResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LoginResponse.Builder newBuilder() {
            return AccessMethodProto.LoginResponse.Builder.create();
        }

        public AccessMethodProto.LoginResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static AccessMethodProto.LoginResponse.Builder newBuilder(AccessMethodProto.LoginResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.LoginResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder holding only the inherited unknown bytes.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.LoginResponse, AccessMethodProto.LoginResponse.Builder> implements AccessMethodProto.LoginResponseOrBuilder {
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.LoginResponse.Builder create() {
                return new AccessMethodProto.LoginResponse.Builder();
            }

            public AccessMethodProto.LoginResponse.Builder clear() {
                super.clear();
                return this;
            }

            public AccessMethodProto.LoginResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.LoginResponse getDefaultInstanceForType() {
                return AccessMethodProto.LoginResponse.getDefaultInstance();
            }

            public AccessMethodProto.LoginResponse build() {
                AccessMethodProto.LoginResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public AccessMethodProto.LoginResponse buildPartial() {
                AccessMethodProto.LoginResponse result = new AccessMethodProto.LoginResponse(this);
                return result;
            }

            /**
             * Appends other's unknown bytes; merging the default instance does nothing.
             */
            public AccessMethodProto.LoginResponse.Builder mergeFrom(AccessMethodProto.LoginResponse other) {
                if (other != AccessMethodProto.LoginResponse.getDefaultInstance()) {
                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges the unfinished message on failure before rethrowing.
             */
            public AccessMethodProto.LoginResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.LoginResponse parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.LoginResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.LoginResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }
        }
    }

    /**
     * Empty read interface for LoginResponse and its builder.
     */
    public interface LoginResponseOrBuilder extends MessageLiteOrBuilder {
    }

    /**
     * Message with three unsigned 64-bit ids (fields 1 to 3), a string responseCode (field 4), an
     * unsigned 32-bit crypto (field 5) and an unsigned 32-bit platform (field 10). The first four
     * fields are required; crypto and platform are optional.
     */
    public static final class LoginRequest extends GeneratedMessageLite implements LoginRequestOrBuilder {
        public static final int TENANT_ID_FIELD_NUMBER = 1;
        public static final int UID_FIELD_NUMBER = 2;
        public static final int POINT_ID_FIELD_NUMBER = 3;
        public static final int RESPONSE_CODE_FIELD_NUMBER = 4;
        public static final int CRYPTO_FIELD_NUMBER = 5;
        /**
         * Field number 10, not 6; numbers 6 to 9 are not declared here, so such tags are kept as
         * unknown bytes.
         */
        public static final int PLATFORM_FIELD_NUMBER = 10;
        public static Parser<LoginRequest> PARSER = new AbstractParser<LoginRequest>() {
            public AccessMethodProto.LoginRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new AccessMethodProto.LoginRequest(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Shared default whose ids read 0, responseCode "", crypto 0 and platform 0 once
         * initFields has run.
         */
        private static final AccessMethodProto.LoginRequest defaultInstance = new AccessMethodProto.LoginRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Presence bits in declaration order: 1 tenantId, 2 uid, 4 pointId, 8 responseCode, 16
         * crypto, 32 platform.
         */
        private int bitField0_;
        private long tenantId_;
        private final ByteString unknownFields;
        private long uid_;
        private long pointId_;
        /**
         * String or ByteString, converted lazily by the responseCode getters.
         */
        private Object responseCode_;
        private int crypto_;
        /**
         * Held as a plain int; nothing in this class ties it to the Platform enum, so any 32-bit
         * number parses and round-trips.
         */
        private int platform_;

        static {
            defaultInstance.initFields();
        }

        private LoginRequest(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private LoginRequest(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AccessMethodProto.LoginRequest getDefaultInstance() {
            return defaultInstance;
        }

        public AccessMethodProto.LoginRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads the six declared fields and keeps every other tag as unknown bytes, stopping at
         * readTag 0 or an end-group tag.
         */
        private LoginRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;

            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Tag 8 = field 1 << 3 | varint type 0; readUInt64 keeps all 64 bits,
                            // so values at or above 2^63 appear negative in the long.
                            case 8:
                                this.bitField0_ |= 1;
                                this.tenantId_ = input.readUInt64();
                                continue;
                            // Tag 16 = field 2 << 3 | 0.
                            case 16:
                                this.bitField0_ |= 2;
                                this.uid_ = input.readUInt64();
                                continue;
                            // Tag 24 = field 3 << 3 | 0.
                            case 24:
                                this.bitField0_ |= 4;
                                this.pointId_ = input.readUInt64();
                                continue;
                            // Tag 34 = field 4 << 3 | length-delimited type 2; raw bytes are
                            // stored and decoded on first getResponseCode.
                            case 34:
                                ByteString bs = input.readBytes();
                                this.bitField0_ |= 8;
                                this.responseCode_ = bs;
                                continue;
                            // Tag 40 = field 5 << 3 | 0.
                            case 40:
                                this.bitField0_ |= 16;
                                this.crypto_ = input.readUInt32();
                                continue;
                            // Tag 80 = field 10 << 3 | 0; it still fits in a single tag byte
                            // because 80 is below 128.
                            case 80:
                                this.bitField0_ |= 32;
                                this.platform_ = input.readUInt32();
                                continue;
                            // A tag with an unknown number or an unexpected wire type is copied
                            // into the unknown-field buffer.
                            default:
                                if (!this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled request so a builder can keep the fields read
                        // before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    try {
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e1) {
                        ;
                    } finally {
                        this.unknownFields = unknownFieldsOutput.toByteString();
                    }

                    this.makeExtensionsImmutable();
                    throw e;
                }
            }

            // Final flush so every unknown byte buffered by the coded stream reaches
            // unknownFields.
            try {
                unknownFieldsCodedOutput.flush();
            } catch (IOException e) {
                ;
            } finally {
                this.unknownFields = unknownFieldsOutput.toByteString();
            }

            this.makeExtensionsImmutable();
        }

        public Parser<AccessMethodProto.LoginRequest> getParserForType() {
            return PARSER;
        }

        public boolean hasTenantId() {
            return (this.bitField0_ & 1) == 1;
        }

        public long getTenantId() {
            return this.tenantId_;
        }

        public boolean hasUid() {
            return (this.bitField0_ & 2) == 2;
        }

        public long getUid() {
            return this.uid_;
        }

        public boolean hasPointId() {
            return (this.bitField0_ & 4) == 4;
        }

        public long getPointId() {
            return this.pointId_;
        }

        /**
         * Tracks presence separately from the value, so an empty responseCode sent on the wire
         * still counts as set.
         */
        public boolean hasResponseCode() {
            return (this.bitField0_ & 8) == 8;
        }

        /**
         * Decodes and caches a String only when the stored bytes are valid UTF-8, keeping invalid
         * input byte-exact for re-serialisation.
         */
        public String getResponseCode() {
            Object ref = this.responseCode_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.responseCode_ = s;
                }

                return s;
            }
        }

        /**
         * Encodes a stored String to UTF-8 and caches the bytes used by writeTo and
         * getSerializedSize.
         */
        public ByteString getResponseCodeBytes() {
            Object ref = this.responseCode_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.responseCode_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public boolean hasCrypto() {
            return (this.bitField0_ & 16) == 16;
        }

        /**
         * Returns 0 when absent; hasCrypto tells an explicit 0 from a missing field.
         */
        public int getCrypto() {
            return this.crypto_;
        }

        public boolean hasPlatform() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getPlatform() {
            return this.platform_;
        }

        /**
         * Defaults applied before parsing so absent tags read as 0 or "".
         */
        private void initFields() {
            this.tenantId_ = 0L;
            this.uid_ = 0L;
            this.pointId_ = 0L;
            this.responseCode_ = "";
            this.crypto_ = 0;
            this.platform_ = 0;
        }

        /**
         * Checks tenantId, uid, pointId and responseCode in that order and caches the first
         * failure or the success; crypto and platform are not checked.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasTenantId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasUid()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasPointId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasResponseCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        /**
         * Writes set fields in ascending field-number order, with platform (10) last before the
         * unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeUInt64(1, this.tenantId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeUInt64(2, this.uid_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeUInt64(3, this.pointId_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getResponseCodeBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeUInt32(5, this.crypto_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeUInt32(10, this.platform_);
            }

            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Example: ids 1, 1, 1 (2 bytes each), responseCode "ok" (1 + 1 + 2 = 4), crypto 0 (2) and
         * platform 2 (tag 80 is one byte, so 2) total 14 before unknown bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeUInt64Size(1, this.tenantId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeUInt64Size(2, this.uid_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeUInt64Size(3, this.pointId_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getResponseCodeBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeUInt32Size(5, this.crypto_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeUInt32Size(10, this.platform_);
                }

                size += this.unknownFields.size();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parse overload fails when one of the four required fields is missing or the bytes
         * are malformed.
         */
        public static AccessMethodProto.LoginRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LoginRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static AccessMethodProto.LoginRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AccessMethodProto.LoginRequest parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LoginRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads one length-prefixed request and leaves following bytes in the stream.
         */
        public static AccessMethodProto.LoginRequest parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static AccessMethodProto.LoginRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LoginRequest parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static AccessMethodProto.LoginRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static AccessMethodProto.LoginRequest.Builder newBuilder() {
            return AccessMethodProto.LoginRequest.Builder.create();
        }

        public AccessMethodProto.LoginRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's set fields and its unknown bytes into a fresh builder.
         */
        public static AccessMethodProto.LoginRequest.Builder newBuilder(AccessMethodProto.LoginRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public AccessMethodProto.LoginRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder with the six fields and presence bits of LoginRequest; buildPartial
         * snapshots them into a new message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AccessMethodProto.LoginRequest, AccessMethodProto.LoginRequest.Builder> implements AccessMethodProto.LoginRequestOrBuilder {
            private int bitField0_;
            private long tenantId_;
            private long uid_;
            private long pointId_;
            /**
             * Starts as "" so the getter has a value before setResponseCode.
             */
            private Object responseCode_ = "";
            private int crypto_;
            private int platform_;

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static AccessMethodProto.LoginRequest.Builder create() {
                return new AccessMethodProto.LoginRequest.Builder();
            }

            /**
             * Resets each field and clears its bit; -2, -3, -5, -9, -17 and -33 are the
             * complements of 1, 2, 4, 8, 16 and 32.
             */
            public AccessMethodProto.LoginRequest.Builder clear() {
                super.clear();
                this.tenantId_ = 0L;
                this.bitField0_ &= -2;
                this.uid_ = 0L;
                this.bitField0_ &= -3;
                this.pointId_ = 0L;
                this.bitField0_ &= -5;
                this.responseCode_ = "";
                this.bitField0_ &= -9;
                this.crypto_ = 0;
                this.bitField0_ &= -17;
                this.platform_ = 0;
                this.bitField0_ &= -33;
                return this;
            }

            /**
             * Round-trips through buildPartial, so only set fields and unknown bytes end up in the
             * clone.
             */
            public AccessMethodProto.LoginRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public AccessMethodProto.LoginRequest getDefaultInstanceForType() {
                return AccessMethodProto.LoginRequest.getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException unless tenantId, uid, pointId and responseCode
             * are all set.
             */
            public AccessMethodProto.LoginRequest build() {
                AccessMethodProto.LoginRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * Copies every value but only the set presence bits, so defaults copied for unset
             * fields are not written by the result.
             */
            public AccessMethodProto.LoginRequest buildPartial() {
                AccessMethodProto.LoginRequest result = new AccessMethodProto.LoginRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.tenantId_ = this.tenantId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.uid_ = this.uid_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.pointId_ = this.pointId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.responseCode_ = this.responseCode_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.crypto_ = this.crypto_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.platform_ = this.platform_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites with each field other has set, leaves the rest, and appends other's
             * unknown bytes.
             */
            public AccessMethodProto.LoginRequest.Builder mergeFrom(AccessMethodProto.LoginRequest other) {
                if (other != AccessMethodProto.LoginRequest.getDefaultInstance()) {
                    if (other.hasTenantId()) {
                        this.setTenantId(other.getTenantId());
                    }

                    if (other.hasUid()) {
                        this.setUid(other.getUid());
                    }

                    if (other.hasPointId()) {
                        this.setPointId(other.getPointId());
                    }

                    if (other.hasResponseCode()) {
                        this.bitField0_ |= 8;
                        // Copies the stored String or ByteString directly, so no text conversion
                        // happens during the merge.
                        this.responseCode_ = other.responseCode_;
                    }

                    if (other.hasCrypto()) {
                        this.setCrypto(other.getCrypto());
                    }

                    if (other.hasPlatform()) {
                        this.setPlatform(other.getPlatform());
                    }

                    this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                }

                return this;
            }

            /**
             * Same required set as the message, recomputed each call because the builder is
             * mutable.
             */
            public final boolean isInitialized() {
                return this.hasTenantId() && this.hasUid() && this.hasPointId() && this.hasResponseCode();
            }

            /**
             * On failure the unfinished message is merged before the exception leaves this method.
             */
            public AccessMethodProto.LoginRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                AccessMethodProto.LoginRequest parsedMessage = null;

                try {
                    parsedMessage = AccessMethodProto.LoginRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccessMethodProto.LoginRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasTenantId() {
                return (this.bitField0_ & 1) == 1;
            }

            public long getTenantId() {
                return this.tenantId_;
            }

            /**
             * Sets the value and marks bit 1 present; 0 still counts as present.
             */
            public AccessMethodProto.LoginRequest.Builder setTenantId(long value) {
                this.bitField0_ |= 1;
                this.tenantId_ = value;
                return this;
            }

            /**
             * Clearing a required field makes a later build throw until it is set again.
             */
            public AccessMethodProto.LoginRequest.Builder clearTenantId() {
                this.bitField0_ &= -2;
                this.tenantId_ = 0L;
                return this;
            }

            public boolean hasUid() {
                return (this.bitField0_ & 2) == 2;
            }

            public long getUid() {
                return this.uid_;
            }

            public AccessMethodProto.LoginRequest.Builder setUid(long value) {
                this.bitField0_ |= 2;
                this.uid_ = value;
                return this;
            }

            public AccessMethodProto.LoginRequest.Builder clearUid() {
                this.bitField0_ &= -3;
                this.uid_ = 0L;
                return this;
            }

            public boolean hasPointId() {
                return (this.bitField0_ & 4) == 4;
            }

            public long getPointId() {
                return this.pointId_;
            }

            public AccessMethodProto.LoginRequest.Builder setPointId(long value) {
                this.bitField0_ |= 4;
                this.pointId_ = value;
                return this;
            }

            public AccessMethodProto.LoginRequest.Builder clearPointId() {
                this.bitField0_ &= -5;
                this.pointId_ = 0L;
                return this;
            }

            public boolean hasResponseCode() {
                return (this.bitField0_ & 8) == 8;
            }

            /**
             * Builder-side lazy decode; invalid UTF-8 stays as bytes and is decoded again on each
             * call.
             */
            public String getResponseCode() {
                Object ref = this.responseCode_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.responseCode_ = s;
                    }

                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getResponseCodeBytes() {
                Object ref = this.responseCode_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.responseCode_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null before touching presence or value.
             */
            public AccessMethodProto.LoginRequest.Builder setResponseCode(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.responseCode_ = value;
                    return this;
                }
            }

            /**
             * Restores the default instance's "" and marks the field absent.
             */
            public AccessMethodProto.LoginRequest.Builder clearResponseCode() {
                this.bitField0_ &= -9;
                this.responseCode_ = AccessMethodProto.LoginRequest.getDefaultInstance().getResponseCode();
                return this;
            }

            /**
             * Stores bytes without UTF-8 validation; they are written back exactly.
             */
            public AccessMethodProto.LoginRequest.Builder setResponseCodeBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.responseCode_ = value;
                    return this;
                }
            }

            public boolean hasCrypto() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getCrypto() {
                return this.crypto_;
            }

            /**
             * Optional field; setting it marks bit 16 present and adds it to the output.
             */
            public AccessMethodProto.LoginRequest.Builder setCrypto(int value) {
                this.bitField0_ |= 16;
                this.crypto_ = value;
                return this;
            }

            public AccessMethodProto.LoginRequest.Builder clearCrypto() {
                this.bitField0_ &= -17;
                this.crypto_ = 0;
                return this;
            }

            public boolean hasPlatform() {
                return (this.bitField0_ & 32) == 32;
            }

            public int getPlatform() {
                return this.platform_;
            }

            /**
             * Accepts any int; nothing here checks it against the Platform enum's numbers.
             */
            public AccessMethodProto.LoginRequest.Builder setPlatform(int value) {
                this.bitField0_ |= 32;
                this.platform_ = value;
                return this;
            }

            /**
             * Clears bit 32 so platform is left out of the next build's output.
             */
            public AccessMethodProto.LoginRequest.Builder clearPlatform() {
                this.bitField0_ &= -33;
                this.platform_ = 0;
                return this;
            }
        }
    }

    /**
     * Read accessors shared by LoginRequest and its builder.
     */
    public interface LoginRequestOrBuilder extends MessageLiteOrBuilder {
        boolean hasTenantId();

        long getTenantId();

        boolean hasUid();

        long getUid();

        boolean hasPointId();

        long getPointId();

        boolean hasResponseCode();

        String getResponseCode();

        ByteString getResponseCodeBytes();

        boolean hasCrypto();

        int getCrypto();

        boolean hasPlatform();

        int getPlatform();
    }

    /**
     * Enum of offline reasons with wire numbers 0 and 1; no field in this file is typed with it,
     * so it is used through getNumber and valueOf.
     */
    public enum OfflineReason implements Internal.EnumLite {
        Unknown(0, 0),
        SamePlatform(1, 1);

        /**
         * Number-to-constant lookup exposed through internalGetValueMap; it forwards to valueOf,
         * so an unknown number yields null here too.
         */
        private static Internal.EnumLiteMap<AccessMethodProto.OfflineReason> internalValueMap = new Internal.EnumLiteMap<AccessMethodProto.OfflineReason>() {
            public AccessMethodProto.OfflineReason findValueByNumber(int number) {
                return AccessMethodProto.OfflineReason.valueOf(number);
            }
        };
        public static final int Unknown_VALUE = 0;
        public static final int SamePlatform_VALUE = 1;
        private final int value;

        /**
         * Returns the wire number passed as the constructor's second argument.
         */
        public final int getNumber() {
            return this.value;
        }

        /**
         * Maps a wire number back to a constant and returns null for anything other than 0 or 1;
         * callers must handle null.
         */
        public static AccessMethodProto.OfflineReason valueOf(int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return SamePlatform;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AccessMethodProto.OfflineReason> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Only the second argument is stored; getNumber returns it.
         */
        private OfflineReason(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Enum of platform kinds with wire numbers 0 to 4; LoginRequest's platform field is a plain
     * int, so conversion goes through valueOf and getNumber.
     */
    public enum Platform implements Internal.EnumLite {
        UNKNOWN(0, 0),
        PC(1, 1),
        ANDROID(2, 2),
        IOS(3, 3),
        WEB(4, 4);

        /**
         * Library-facing lookup that delegates to valueOf.
         */
        private static Internal.EnumLiteMap<AccessMethodProto.Platform> internalValueMap = new Internal.EnumLiteMap<AccessMethodProto.Platform>() {
            public AccessMethodProto.Platform findValueByNumber(int number) {
                return AccessMethodProto.Platform.valueOf(number);
            }
        };
        public static final int UNKNOWN_VALUE = 0;
        public static final int PC_VALUE = 1;
        public static final int ANDROID_VALUE = 2;
        public static final int IOS_VALUE = 3;
        public static final int WEB_VALUE = 4;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        /**
         * Returns the constant for 0 to 4 and null for any other number, such as 5 or -1.
         */
        public static AccessMethodProto.Platform valueOf(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return PC;
                case 2:
                    return ANDROID;
                case 3:
                    return IOS;
                case 4:
                    return WEB;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AccessMethodProto.Platform> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Only the second argument is kept as the wire number.
         */
        private Platform(int index, int value) {
            this.value = value;
        }
    }

    /**
     * Enum of command numbers: four positive values from 4097 to 4100 and one negative, -4100,
     * which is the negation of the ForceOffline number.
     */
    public enum CmdID implements Internal.EnumLite {
        CmdID_Login(0, 4097),
        CmdID_Logout(1, 4098),
        CmdID_GetNonce(2, 4099),
        CmdID_ForceOffline(3, 4100),
        CmdID_BeForcedOffline(4, -4100);

        /**
         * Library-facing lookup that forwards to valueOf.
         */
        private static Internal.EnumLiteMap<AccessMethodProto.CmdID> internalValueMap = new Internal.EnumLiteMap<AccessMethodProto.CmdID>() {
            public AccessMethodProto.CmdID findValueByNumber(int number) {
                return AccessMethodProto.CmdID.valueOf(number);
            }
        };
        public static final int CmdID_Login_VALUE = 4097;
        public static final int CmdID_Logout_VALUE = 4098;
        public static final int CmdID_GetNonce_VALUE = 4099;
        public static final int CmdID_ForceOffline_VALUE = 4100;
        public static final int CmdID_BeForcedOffline_VALUE = -4100;
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        /**
         * Matches exact numbers only; the sign separates -4100 from 4100, and anything else
         * returns null.
         */
        public static AccessMethodProto.CmdID valueOf(int value) {
            switch (value) {
                case -4100:
                    return CmdID_BeForcedOffline;
                case 4097:
                    return CmdID_Login;
                case 4098:
                    return CmdID_Logout;
                case 4099:
                    return CmdID_GetNonce;
                case 4100:
                    return CmdID_ForceOffline;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AccessMethodProto.CmdID> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Only the second argument is stored; the first is not kept.
         */
        private CmdID(int index, int value) {
            this.value = value;
        }
    }
}
