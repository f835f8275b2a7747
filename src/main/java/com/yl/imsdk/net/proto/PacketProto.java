/*
 * Defines the binary wire messages for one packet: a Body with an operation code, command id,
 * sequence number, expiry, opaque payload bytes, error code and text, timestamp, a flag, a
 * repeated list of RoutingInfo entries and an optional MQReplyTo, plus the OP, Flag and Errors
 * number enums. Each message records which fields are present in a private bit mask, and that mask
 * drives both the has-methods and serialization. Data comes in through a Builder or through the
 * static PARSER, whose constructor reads tags until end of input. Unrecognized tags and enum
 * numbers are kept as raw bytes and written back out unchanged after the known fields.
 */
package com.yl.imsdk.net.proto;

import com.google.protobuf.AbstractMessageLite;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Only a container for the nested messages and enums below; it holds no state of its own.
 */
public final class PacketProto
{
    /**
     * Private so the container is never instantiated; every member is static or a nested type.
     */
    private PacketProto()
    {
    }

    /**
     * Has an empty body because no message here declares extensions, so a caller's registry is
     * left as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    /**
     * Top-level packet message, immutable once constructed. Scalar and enum fields each own one
     * presence bit in bitField0_, from 0x1 for operator to 0x100 for flag, and replyTo owns 0x200.
     * The routingInfo list has no bit and counts as present when it is non-empty. Instances come
     * from the parsing constructor, from Builder.buildPartial, or as the shared default instance
     * built in the static block at the end of the class.
     */
    public static final class Body extends
            GeneratedMessageLite
            implements BodyOrBuilder
    {
        /**
         * Used only by Builder.buildPartial, which copies the field values and presence bits in
         * right after this returns; the unknown bytes the builder collected during merges are
         * taken over here.
         */
        private Body(GeneratedMessageLite.Builder builder)
        {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; the boolean argument is ignored, and the static
         * initializer calls initFields afterwards to give every field its default value.
         */
        private Body(boolean noInit)
        {
            unknownFields = ByteString.EMPTY;
        }


        /**
         * Shared empty message with every presence bit clear. Builder.mergeFrom compares against
         * it by identity and returns early, so merging it is a no-op.
         */
        private static final Body defaultInstance;

        public static Body getDefaultInstance()
        {
            return defaultInstance;
        }

        public Body getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        /**
         * Encoded bytes of every field this class does not recognize, including enum numbers
         * outside OP or Flag. writeTo appends them after the known fields, so a message passed
         * through this code keeps data from newer senders.
         */
        private final ByteString unknownFields;

        /**
         * Reads one Body until readTag returns 0 at end of input or an end-group tag is met. Each
         * tag packs the field number and wire type as number shifted left three bits OR type, so
         * field 1 as a varint is tag 8 and field 10 as length-delimited bytes is tag 82. A scalar
         * field seen twice keeps the last value; repeated routing entries accumulate and a
         * repeated replyTo is merged.
         */
        private Body(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            // Sets defaults first so every field missing from the input still reads as zero, empty
            // bytes, an empty string, the empty list or the first enum constant.
            initFields();
            // Local flags, separate from bitField0_. Here bit 0x200 means routingInfo_ has been
            // replaced by a fresh ArrayList; it has nothing to do with the replyTo presence bit
            // that uses the same value in bitField0_.
            int mutable_bitField0_ = 0;
            // Buffer for unknown fields and unrecognized enum numbers; its contents become
            // unknownFields in the finally block, whether parsing succeeds or not.
            ByteString.Output unknownFieldsOutput =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFieldsOutput);
            try
            {
                boolean done = false;
                while (!done)
                {
                    int tag = input.readTag();
                    switch (tag)
                    {
                        // readTag returns 0 when the input is exhausted, so a clean end of data
                        // ends the loop here.
                        case 0:
                        {
                            done = true;
                            break;
                        }
                        // Any tag not listed below lands here, including a known field number sent
                        // with the wrong wire type, because the tag value then differs.
                        // parseUnknownField copies the field into the unknown buffer and returns
                        // false for an end-group tag, which stops this message.
                        default:
                        {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag))
                            {
                                done = true;
                            }
                            break;
                        }
                        // Field 1, operator. A number OP does not define, for example 7, is not
                        // dropped: tag 8 and value 7 are re-encoded into the unknown buffer and no
                        // presence bit is set here, so without an earlier valid operator
                        // isInitialized reports false.
                        case 8:
                        {
                            int rawValue = input.readEnum();
                            OP value = OP.valueOf(rawValue);
                            if (value == null)
                            {
                                unknownFieldsCodedOutput.writeRawVarint32(tag);
                                unknownFieldsCodedOutput.writeRawVarint32(rawValue);
                            }
                            else
                            {
                                bitField0_ |= 0x00000001;
                                operator_ = value;
                            }
                            break;
                        }
                        // Field 2 is read as sint32, whose zigzag encoding keeps small negative
                        // numbers short: -1 travels as the single byte 1 rather than ten bytes.
                        case 16:
                        {
                            bitField0_ |= 0x00000002;
                            cmdId_ = input.readSInt32();
                            break;
                        }
                        case 24:
                        {
                            // Field 3 is read as uint32 into a Java int, so wire values above
                            // 2147483647 show up as negative ints; writing them back as uint32
                            // restores the same bits.
                            bitField0_ |= 0x00000004;
                            seq_ = input.readUInt32();
                            break;
                        }
                        case 32:
                        {
                            bitField0_ |= 0x00000008;
                            expiredMsec_ = input.readUInt32();
                            break;
                        }
                        // Field 10 is opaque payload; readBytes returns it as an immutable
                        // ByteString without interpreting it.
                        case 82:
                        {
                            bitField0_ |= 0x00000010;
                            data_ = input.readBytes();
                            break;
                        }
                        // Field 20 is zigzag-encoded like cmdId, so negative codes stay compact:
                        // -5 is sent as 9 in one byte.
                        case 160:
                        {
                            bitField0_ |= 0x00000020;
                            errCode_ = input.readSInt32();
                            break;
                        }
                        // Field 21 is stored as undecoded bytes; getErrMsg converts it to a String
                        // only when first asked, so a message whose text is never read pays no
                        // decoding cost.
                        case 170:
                        {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            errMsg_ = bs;
                            break;
                        }
                        // Field 22 is a uint64 held in a Java long; values of 2^63 and above read
                        // back as negative longs but keep their bits.
                        case 176:
                        {
                            bitField0_ |= 0x00000080;
                            timestamp_ = input.readUInt64();
                            break;
                        }
                        // Field 40 uses tag 320, which is above 127 and so takes two varint bytes.
                        // Unknown flag numbers are kept in the unknown buffer the same way as
                        // unknown operators.
                        case 320:
                        {
                            int rawValue = input.readEnum();
                            Flag value = Flag.valueOf(rawValue);
                            if (value == null)
                            {
                                unknownFieldsCodedOutput.writeRawVarint32(tag);
                                unknownFieldsCodedOutput.writeRawVarint32(rawValue);
                            }
                            else
                            {
                                bitField0_ |= 0x00000100;
                                flag_ = value;
                            }
                            break;
                        }
                        // Field 50, repeated. The first occurrence swaps the immutable empty list
                        // from initFields for an ArrayList and notes that in the local flags;
                        // later ones append, so three entries on the wire give a list of size 3 in
                        // arrival order.
                        case 402:
                        {
                            if ((mutable_bitField0_ & 0x00000200) != 0x00000200)
                            {
                                routingInfo_ = new ArrayList<RoutingInfo>();
                                mutable_bitField0_ |= 0x00000200;
                            }
                            // Each entry is a length-delimited nested message parsed by
                            // RoutingInfo.PARSER with the same registry; a nested parse failure
                            // surfaces as InvalidProtocolBufferException and is caught below.
                            routingInfo_.add(input.readMessage(RoutingInfo.PARSER, extensionRegistry));
                            break;
                        }
                        // Field 51, a singular message. If one was already read, its builder is
                        // kept so the new occurrence merges into it instead of replacing it: a
                        // first replyTo with only an address and a second with only a routing key
                        // end up holding both.
                        case 410:
                        {
                            MQReplyTo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000200) == 0x00000200))
                            {
                                subBuilder = replyTo_.toBuilder();
                            }
                            replyTo_ = input.readMessage(MQReplyTo.PARSER, extensionRegistry);
                            if (subBuilder != null)
                            {
                                subBuilder.mergeFrom(replyTo_);
                                replyTo_ = subBuilder.buildPartial();
                            }
                            // The bit is set after the read, so the check above only ever sees
                            // earlier occurrences of field 51.
                            bitField0_ |= 0x00000200;
                            break;
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e)
            {
                // The partially filled message travels on the exception, letting Builder.mergeFrom
                // keep whatever fields were read before the error.
                throw e.setUnfinishedMessage(this);
            }
            catch (java.io.IOException e)
            {
                // Other I/O failures are rewrapped so callers deal with one exception type, again
                // carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            }
            finally
            {
                // Runs on success and on failure: a list created during parsing is wrapped as
                // unmodifiable so the finished message cannot be changed through
                // getRoutingInfoList.
                if (((mutable_bitField0_ & 0x00000200) == 0x00000200))
                {
                    routingInfo_ = Collections.unmodifiableList(routingInfo_);
                }
                // An IOException from flushing the in-memory buffer is ignored; the inner finally
                // still assigns unknownFields, so the final field is set on every path out of the
                // constructor.
                try
                {
                    unknownFieldsCodedOutput.flush();
                }
                catch (java.io.IOException e)
                {
                }
                finally
                {
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                // Inherited last step of parsing, run after every field is in place; Body declares
                // no extensions, so nothing here depends on its result.
                makeExtensionsImmutable();
            }
        }

        /**
         * Shared parser for Body. parsePartialFrom skips the required-field check; the parseFrom
         * and parseDelimitedFrom overloads that AbstractParser provides also check isInitialized
         * and throw InvalidProtocolBufferException when operator is missing or a routing entry is
         * incomplete.
         */
        public static Parser<Body> PARSER =
                new AbstractParser<Body>()
                {
                    public Body parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException
                    {
                        return new Body(input, extensionRegistry);
                    }
                };

        /**
         * Lets runtime code that only knows the message interface find the parser used to read
         * this type.
         */
        @Override
        public Parser<Body> getParserForType()
        {
            return PARSER;
        }

        /**
         * Presence bits: 0x1 operator, 0x2 cmdId, 0x4 seq, 0x8 expiredMsec, 0x10 data, 0x20
         * errCode, 0x40 errMsg, 0x80 timestamp, 0x100 flag, 0x200 replyTo. Getters return a
         * default when their bit is clear, so the has-methods are the only way to tell unset from
         * zero.
         */
        private int bitField0_;
        /**
         * Wire field numbers; each case label in the parser is the field number shifted left three
         * bits with the wire type in the low bits, so field 1 becomes tag 8.
         */
        public static final int OPERATOR_FIELD_NUMBER = 1;
        private OP operator_;

        /**
         * Operator is the only required scalar of Body; isInitialized, build and the checked parse
         * methods all depend on this bit.
         */
        public boolean hasOperator()
        {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Returns OP_NOOP when the field is absent, which looks the same as an explicit OP_NOOP;
         * use hasOperator to tell them apart.
         */
        public OP getOperator()
        {
            return operator_;
        }

        public static final int CMD_ID_FIELD_NUMBER = 2;
        private int cmdId_;

        public boolean hasCmdId()
        {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Returns 0 when absent; hasCmdId separates that from an explicit 0.
         */
        public int getCmdId()
        {
            return cmdId_;
        }

        public static final int SEQ_FIELD_NUMBER = 3;
        private int seq_;

        public boolean hasSeq()
        {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * A uint32 on the wire held in an int, so large values come back negative.
         */
        public int getSeq()
        {
            return seq_;
        }

        public static final int EXPIRED_MSEC_FIELD_NUMBER = 4;
        private int expiredMsec_;

        public boolean hasExpiredMsec()
        {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        public int getExpiredMsec()
        {
            return expiredMsec_;
        }

        public static final int DATA_FIELD_NUMBER = 10;
        private ByteString data_;

        public boolean hasData()
        {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Returns ByteString.EMPTY when absent, never null for a parsed message.
         */
        public ByteString getData()
        {
            return data_;
        }

        public static final int ERR_CODE_FIELD_NUMBER = 20;
        private int errCode_;

        public boolean hasErrCode()
        {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * Returns 0 when absent; the signed value is restored from its zigzag encoding.
         */
        public int getErrCode()
        {
            return errCode_;
        }

        public static final int ERR_MSG_FIELD_NUMBER = 21;
        /**
         * Holds either a String or the raw ByteString read from the wire; the two getters below
         * convert between the forms on demand and cache the result in this field.
         */
        private Object errMsg_;

        public boolean hasErrMsg()
        {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * Decodes on demand. The String replaces the cached bytes only when they are valid UTF-8;
         * otherwise the bytes stay so writeTo re-emits them exactly, and every call decodes again
         * with malformed sequences replaced.
         */
        public String getErrMsg()
        {
            Object ref = errMsg_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                {
                    errMsg_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String to UTF-8 once and keeps the bytes for later serialization;
         * calling getErrMsg afterwards decodes and swaps the cache back to a String.
         */
        public ByteString getErrMsgBytes()
        {
            Object ref = errMsg_;
            if (ref instanceof String)
            {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                errMsg_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 22;
        private long timestamp_;

        public boolean hasTimestamp()
        {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * Returns 0 when absent; a uint64 held in a signed long.
         */
        public long getTimestamp()
        {
            return timestamp_;
        }

        /**
         * Numbers for field 40. The first constructor argument is an index that is not stored;
         * only the second is the wire number returned by getNumber.
         */
        public enum Flag
                implements Internal.EnumLite
        {
            FLAG_NONE(0, 0),
            FLAG_FROM_CLIENT(1, 1),
            ;

            public static final int FLAG_NONE_VALUE = 0;
            public static final int FLAG_FROM_CLIENT_VALUE = 1;


            public final int getNumber()
            {
                return value;
            }

            /**
             * Maps a wire number to its constant and returns null for anything else, such as 2;
             * the parser treats null as unknown and keeps the raw number in the unknown bytes.
             */
            public static Flag valueOf(int value)
            {
                switch (value)
                {
                    case 0:
                        return FLAG_NONE;
                    case 1:
                        return FLAG_FROM_CLIENT;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<Flag>
            internalGetValueMap()
            {
                return internalValueMap;
            }

            /**
             * Lookup object handed to the protobuf runtime through internalGetValueMap; it
             * delegates to valueOf, so it too returns null for undefined numbers.
             */
            private static Internal.EnumLiteMap<Flag>
                    internalValueMap =
                    new Internal.EnumLiteMap<Flag>()
                    {
                        public Flag findValueByNumber(int number)
                        {
                            return Flag.valueOf(number);
                        }
                    };

            private final int value;

            private Flag(int index, int value)
            {
                this.value = value;
            }
        }

        /**
         * Field 40; its tag 320 needs two bytes on the wire, unlike the one-byte tags of fields 1
         * to 15.
         */
        public static final int FLAG_FIELD_NUMBER = 40;
        private Flag flag_;

        public boolean hasFlag()
        {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        /**
         * Returns FLAG_NONE when absent; hasFlag separates that from an explicit FLAG_NONE.
         */
        public Flag getFlag()
        {
            return flag_;
        }

        /**
         * Nested message with three uint64 fields, tenantId (1), uid (2) and pointId (3), all
         * required. isInitialized fails unless bits 0x1, 0x2 and 0x4 are all set, and a Body
         * holding such an incomplete entry is itself uninitialized.
         */
        public static final class RoutingInfo extends
                GeneratedMessageLite
                implements RoutingInfoOrBuilder
        {
            /**
             * Used by Builder.buildPartial, which fills in values and bits right after
             * construction.
             */
            private RoutingInfo(GeneratedMessageLite.Builder builder)
            {
                super(builder);
                unknownFields = builder.getUnknownFields();
            }

            /**
             * Only for the default instance; the argument is ignored and initFields runs from the
             * static block.
             */
            private RoutingInfo(boolean noInit)
            {
                unknownFields = ByteString.EMPTY;
            }

            /**
             * Shared empty entry; Builder.mergeFrom returns early when handed this exact object.
             */
            private static final RoutingInfo defaultInstance;

            public static RoutingInfo getDefaultInstance()
            {
                return defaultInstance;
            }

            public RoutingInfo getDefaultInstanceForType()
            {
                return defaultInstance;
            }

            /**
             * Encoded bytes of unrecognized fields, re-emitted after the known ones by writeTo.
             */
            private final ByteString unknownFields;

            /**
             * Same tag loop as Body, but only tags 8, 16 and 24 are known, each a varint. Anything
             * else, including one of these field numbers sent length-delimited, goes to the
             * unknown bytes.
             */
            private RoutingInfo(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                initFields();
                ByteString.Output unknownFieldsOutput =
                        ByteString.newOutput();
                CodedOutputStream unknownFieldsCodedOutput =
                        CodedOutputStream.newInstance(
                                unknownFieldsOutput);
                try
                {
                    boolean done = false;
                    while (!done)
                    {
                        int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                            {
                                done = true;
                                break;
                            }
                            default:
                            {
                                if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                        extensionRegistry, tag))
                                {
                                    done = true;
                                }
                                break;
                            }
                            case 8:
                            {
                                bitField0_ |= 0x00000001;
                                // A uint64 in a Java long: values of 2^63 and above read back
                                // negative, and writeUInt64 restores the same bits.
                                tenantId_ = input.readUInt64();
                                break;
                            }
                            case 16:
                            {
                                bitField0_ |= 0x00000002;
                                uid_ = input.readUInt64();
                                break;
                            }
                            case 24:
                            {
                                bitField0_ |= 0x00000004;
                                pointId_ = input.readUInt64();
                                break;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException e)
                {
                    throw e.setUnfinishedMessage(this);
                }
                catch (java.io.IOException e)
                {
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                }
                finally
                {
                    try
                    {
                        unknownFieldsCodedOutput.flush();
                    }
                    catch (java.io.IOException e)
                    {
                    }
                    finally
                    {
                        unknownFields = unknownFieldsOutput.toByteString();
                    }
                    makeExtensionsImmutable();
                }
            }

            /**
             * Parser for entries; Body's parsing constructor uses it for every field-50 record,
             * and its checked parse methods reject entries missing any of the three fields.
             */
            public static Parser<RoutingInfo> PARSER =
                    new AbstractParser<RoutingInfo>()
                    {
                        public RoutingInfo parsePartialFrom(
                                CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException
                        {
                            return new RoutingInfo(input, extensionRegistry);
                        }
                    };

            @Override
            public Parser<RoutingInfo> getParserForType()
            {
                return PARSER;
            }

            /**
             * Presence bits 0x1 tenantId, 0x2 uid and 0x4 pointId; a field whose bit is clear is
             * neither written nor counted in the size.
             */
            private int bitField0_;
            /**
             * Wire field numbers; shifted left three bits with wire type 0 they give tags 8, 16
             * and 24.
             */
            public static final int TENANT_ID_FIELD_NUMBER = 1;
            private long tenantId_;

            public boolean hasTenantId()
            {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public long getTenantId()
            {
                return tenantId_;
            }

            public static final int UID_FIELD_NUMBER = 2;
            private long uid_;

            public boolean hasUid()
            {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public long getUid()
            {
                return uid_;
            }

            public static final int POINT_ID_FIELD_NUMBER = 3;
            private long pointId_;

            public boolean hasPointId()
            {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public long getPointId()
            {
                return pointId_;
            }

            /**
             * Zeroes all three values; called by the parser before reading and on the default
             * instance.
             */
            private void initFields()
            {
                tenantId_ = 0L;
                uid_ = 0L;
                pointId_ = 0L;
            }

            /**
             * Cached result of isInitialized: -1 not yet computed, 0 false, 1 true. Caching works
             * because the entry does not change after construction.
             */
            private byte memoizedIsInitialized = -1;

            /**
             * Checks tenantId, uid and pointId in that order and caches false at the first missing
             * one; an entry with only tenantId and uid set fails on pointId.
             */
            public final boolean isInitialized()
            {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                if (!hasTenantId())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasUid())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                if (!hasPointId())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes present fields in field-number order, then the unknown bytes; an absent field
             * produces no output even though its getter returns 0.
             */
            public void writeTo(CodedOutputStream output)
                    throws java.io.IOException
            {
                // Fills the size cache before writing; the returned value itself is not used here.
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001))
                {
                    output.writeUInt64(1, tenantId_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002))
                {
                    output.writeUInt64(2, uid_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004))
                {
                    output.writeUInt64(3, pointId_);
                }
                output.writeRawBytes(unknownFields);
            }

            /**
             * -1 marks the size as not yet computed.
             */
            private int memoizedSerializedSize = -1;

            /**
             * Sums the encoded length of each present field plus the unknown bytes and caches it.
             * With tenantId 1, uid 2 and pointId 3, each field takes one tag byte and one value
             * byte, giving 6; a value of 300 would need two value bytes.
             */
            public int getSerializedSize()
            {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001))
                {
                    size += CodedOutputStream
                            .computeUInt64Size(1, tenantId_);
                }
                if (((bitField0_ & 0x00000002) == 0x00000002))
                {
                    size += CodedOutputStream
                            .computeUInt64Size(2, uid_);
                }
                if (((bitField0_ & 0x00000004) == 0x00000004))
                {
                    size += CodedOutputStream
                            .computeUInt64Size(3, pointId_);
                }
                size += unknownFields.size();
                memoizedSerializedSize = size;
                return size;
            }

            private static final long serialVersionUID = 0L;

            /**
             * Java serialization stores the replacement object the superclass returns instead of
             * these fields.
             */
            @Override
            protected Object writeReplace()
                    throws java.io.ObjectStreamException
            {
                return super.writeReplace();
            }

            /**
             * Every parseFrom overload delegates to PARSER and rejects input that leaves tenantId,
             * uid or pointId unset.
             */
            public static RoutingInfo parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data);
            }

            public static RoutingInfo parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RoutingInfo parseFrom(byte[] data)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data);
            }

            public static RoutingInfo parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static RoutingInfo parseFrom(java.io.InputStream input)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input);
            }

            public static RoutingInfo parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix and then exactly that many bytes, so several entries
             * can follow each other on one stream; returns null when the stream is already at its
             * end.
             */
            public static RoutingInfo parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom(input);
            }

            public static RoutingInfo parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static RoutingInfo parseFrom(
                    CodedInputStream input)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input);
            }

            public static RoutingInfo parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * A fresh builder has every value at 0 and no bit set.
             */
            public static Builder newBuilder()
            {
                return Builder.create();
            }

            public Builder newBuilderForType()
            {
                return newBuilder();
            }

            /**
             * Copies the prototype's present fields into a new builder via mergeFrom; absent ones
             * stay unset.
             */
            public static Builder newBuilder(RoutingInfo prototype)
            {
                return newBuilder().mergeFrom(prototype);
            }

            public Builder toBuilder()
            {
                return newBuilder(this);
            }

            /**
             * Mutable counterpart of RoutingInfo with presence bits of the same values as the
             * message. Because buildPartial copies the primitive values, a builder can keep being
             * changed after build without affecting messages already built.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            RoutingInfo, Builder>
                    implements RoutingInfoOrBuilder
            {
                private Builder()
                {
                    maybeForceBuilderInitialization();
                }

                /**
                 * Has an empty body, so creating a Builder leaves every field at its declared
                 * initializer.
                 */
                private void maybeForceBuilderInitialization()
                {
                }

                private static Builder create()
                {
                    return new Builder();
                }

                /**
                 * Calls super.clear for the base builder's state first, then zeroes all three
                 * values and clears their bits.
                 */
                public Builder clear()
                {
                    super.clear();
                    tenantId_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000001);
                    uid_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000002);
                    pointId_ = 0L;
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }

                /**
                 * Copies through a partial message, so presence bits and unknown bytes carry over
                 * to the new builder.
                 */
                public Builder clone()
                {
                    return create().mergeFrom(buildPartial());
                }

                @Override
                public RoutingInfo getDefaultInstanceForType()
                {
                    return RoutingInfo.getDefaultInstance();
                }

                /**
                 * Throws an uninitialized-message exception if any of the three fields is unset;
                 * buildPartial returns such an incomplete entry without the check.
                 */
                public RoutingInfo build()
                {
                    RoutingInfo result = buildPartial();
                    if (!result.isInitialized())
                    {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies every value whether or not its bit is set, then copies only the set bits;
                 * a field with a clear bit is treated as absent by getters and writeTo.
                 */
                public RoutingInfo buildPartial()
                {
                    RoutingInfo result = new RoutingInfo(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001))
                    {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.tenantId_ = tenantId_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002))
                    {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.uid_ = uid_;
                    if (((from_bitField0_ & 0x00000004) == 0x00000004))
                    {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.pointId_ = pointId_;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                /**
                 * Overwrites only the fields the other entry has set and appends its unknown bytes
                 * after the builder's own.
                 */
                public Builder mergeFrom(RoutingInfo other)
                {
                    if (other == RoutingInfo.getDefaultInstance()) return this;
                    if (other.hasTenantId())
                    {
                        setTenantId(other.getTenantId());
                    }
                    if (other.hasUid())
                    {
                        setUid(other.getUid());
                    }
                    if (other.hasPointId())
                    {
                        setPointId(other.getPointId());
                    }
                    setUnknownFields(
                            getUnknownFields().concat(other.unknownFields));
                    return this;
                }


                /**
                 * Same three required checks as the message, but not cached because the builder
                 * can still change.
                 */
                public final boolean isInitialized()
                {
                    if (!hasTenantId())
                    {

                        return false;
                    }
                    if (!hasUid())
                    {

                        return false;
                    }
                    if (!hasPointId())
                    {

                        return false;
                    }
                    return true;
                }

                /**
                 * Parses a whole entry and merges it in. If parsing fails part way, the partial
                 * entry taken from the exception is still merged in the finally block before the
                 * exception propagates, so the builder keeps what was read.
                 */
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException
                {
                    RoutingInfo parsedMessage = null;
                    try
                    {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        parsedMessage = (RoutingInfo) e.getUnfinishedMessage();
                        throw e;
                    }
                    finally
                    {
                        if (parsedMessage != null)
                        {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private int bitField0_;

                private long tenantId_;

                public boolean hasTenantId()
                {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }

                public long getTenantId()
                {
                    return tenantId_;
                }

                /**
                 * Setting 0 still marks the field present, so it is written and counts toward
                 * isInitialized; clearTenantId is what makes it absent.
                 */
                public Builder setTenantId(long value)
                {
                    bitField0_ |= 0x00000001;
                    tenantId_ = value;

                    return this;
                }

                /**
                 * Makes build fail until tenantId is set again.
                 */
                public Builder clearTenantId()
                {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    tenantId_ = 0L;

                    return this;
                }

                private long uid_;

                public boolean hasUid()
                {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }

                public long getUid()
                {
                    return uid_;
                }

                /**
                 * Any long is accepted; as a uint64 a negative value costs ten bytes on the wire.
                 */
                public Builder setUid(long value)
                {
                    bitField0_ |= 0x00000002;
                    uid_ = value;

                    return this;
                }

                /**
                 * Makes build fail until uid is set again.
                 */
                public Builder clearUid()
                {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    uid_ = 0L;

                    return this;
                }

                private long pointId_;

                public boolean hasPointId()
                {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }

                public long getPointId()
                {
                    return pointId_;
                }

                /**
                 * Setting any value, 0 included, satisfies the required check for pointId.
                 */
                public Builder setPointId(long value)
                {
                    bitField0_ |= 0x00000004;
                    pointId_ = value;

                    return this;
                }

                /**
                 * Makes build fail until pointId is set again.
                 */
                public Builder clearPointId()
                {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    pointId_ = 0L;

                    return this;
                }
            }

            /**
             * Runs once when the class loads, creating the default entry and zeroing its fields
             * with no presence bits set.
             */
            static
            {
                defaultInstance = new RoutingInfo(true);
                defaultInstance.initFields();
            }
        }

        /**
         * Read-only view shared by RoutingInfo and its Builder, so code can accept either one.
         */
        public interface RoutingInfoOrBuilder
                extends MessageLiteOrBuilder
        {
            boolean hasTenantId();

            long getTenantId();

            boolean hasUid();

            long getUid();

            boolean hasPointId();

            long getPointId();
        }

        /**
         * Never null in a parsed or default message; initFields starts it as Collections.emptyList
         * and an empty list means the field is absent.
         */
        private List<RoutingInfo> routingInfo_;

        /**
         * Returns the held list itself, not a copy; parsing and buildPartial hand the message an
         * unmodifiable wrapper or the empty list.
         */
        public List<RoutingInfo> getRoutingInfoList()
        {
            return routingInfo_;
        }

        /**
         * Same list as getRoutingInfoList, typed through the read-only interface.
         */
        public List<? extends RoutingInfoOrBuilder>
        getRoutingInfoOrBuilderList()
        {
            return routingInfo_;
        }

        /**
         * 0 means field 50 is absent and nothing is written for it.
         */
        public int getRoutingInfoCount()
        {
            return routingInfo_.size();
        }

        /**
         * List.get throws IndexOutOfBoundsException for an index outside 0 to count minus 1.
         */
        public RoutingInfo getRoutingInfo(int index)
        {
            return routingInfo_.get(index);
        }

        public RoutingInfoOrBuilder getRoutingInfoOrBuilder(
                int index)
        {
            return routingInfo_.get(index);
        }

        /**
         * Nested message with three optional string fields, replyExchangeName (1), replyRoutingKey
         * (2) and replyAddress (3). None is required, so isInitialized always succeeds. Each
         * string is stored as an Object holding a String or a ByteString and converted lazily as
         * with Body's errMsg.
         */
        public static final class MQReplyTo extends
                GeneratedMessageLite
                implements MQReplyToOrBuilder
        {
            /**
             * Used by Builder.buildPartial, which copies the three Objects and bits in afterwards.
             */
            private MQReplyTo(GeneratedMessageLite.Builder builder)
            {
                super(builder);
                unknownFields = builder.getUnknownFields();
            }

            /**
             * Only for the default instance; the argument is ignored and initFields runs from the
             * static block.
             */
            private MQReplyTo(boolean noInit)
            {
                unknownFields = ByteString.EMPTY;
            }

            private static final MQReplyTo defaultInstance;

            public static MQReplyTo getDefaultInstance()
            {
                return defaultInstance;
            }

            public MQReplyTo getDefaultInstanceForType()
            {
                return defaultInstance;
            }

            /**
             * Encoded bytes of unrecognized fields, re-emitted after the known ones.
             */
            private final ByteString unknownFields;

            /**
             * Reads length-delimited tags 10, 18 and 26 as raw bytes with no UTF-8 check; decoding
             * is left to the string getters.
             */
            private MQReplyTo(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                // Starts the three fields as empty strings so absent ones read as empty.
                initFields();
                ByteString.Output unknownFieldsOutput =
                        ByteString.newOutput();
                CodedOutputStream unknownFieldsCodedOutput =
                        CodedOutputStream.newInstance(
                                unknownFieldsOutput);
                try
                {
                    boolean done = false;
                    while (!done)
                    {
                        int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                            {
                                done = true;
                                break;
                            }
                            default:
                            {
                                if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                        extensionRegistry, tag))
                                {
                                    done = true;
                                }
                                break;
                            }
                            case 10:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000001;
                                replyExchangeName_ = bs;
                                break;
                            }
                            case 18:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000002;
                                replyRoutingKey_ = bs;
                                break;
                            }
                            case 26:
                            {
                                ByteString bs = input.readBytes();
                                bitField0_ |= 0x00000004;
                                replyAddress_ = bs;
                                break;
                            }
                        }
                    }
                }
                catch (InvalidProtocolBufferException e)
                {
                    throw e.setUnfinishedMessage(this);
                }
                catch (java.io.IOException e)
                {
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                }
                finally
                {
                    try
                    {
                        unknownFieldsCodedOutput.flush();
                    }
                    catch (java.io.IOException e)
                    {
                    }
                    finally
                    {
                        unknownFields = unknownFieldsOutput.toByteString();
                    }
                    makeExtensionsImmutable();
                }
            }

            /**
             * Parser for MQReplyTo; Body's parsing constructor uses it for field 51 and its
             * checked methods never fail the initialization check.
             */
            public static Parser<MQReplyTo> PARSER =
                    new AbstractParser<MQReplyTo>()
                    {
                        public MQReplyTo parsePartialFrom(
                                CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry)
                                throws InvalidProtocolBufferException
                        {
                            return new MQReplyTo(input, extensionRegistry);
                        }
                    };

            @Override
            public Parser<MQReplyTo> getParserForType()
            {
                return PARSER;
            }

            /**
             * Presence bits 0x1 replyExchangeName, 0x2 replyRoutingKey, 0x4 replyAddress.
             */
            private int bitField0_;
            public static final int REPLY_EXCHANGE_NAME_FIELD_NUMBER = 1;
            /**
             * Holds a String or the ByteString read from the wire; the getters cache whichever
             * form they produce.
             */
            private Object replyExchangeName_;

            public boolean hasReplyExchangeName()
            {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Decodes bytes on demand and caches the String only when the bytes are valid UTF-8,
             * so invalid input is kept byte for byte for re-serialization.
             */
            public String getReplyExchangeName()
            {
                Object ref = replyExchangeName_;
                if (ref instanceof String)
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                    {
                        replyExchangeName_ = s;
                    }
                    return s;
                }
            }

            /**
             * Encodes a cached String once and keeps the bytes, which getSerializedSize and
             * writeTo both reuse.
             */
            public ByteString getReplyExchangeNameBytes()
            {
                Object ref = replyExchangeName_;
                if (ref instanceof String)
                {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    replyExchangeName_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            public static final int REPLY_ROUTING_KEY_FIELD_NUMBER = 2;
            private Object replyRoutingKey_;

            public boolean hasReplyRoutingKey()
            {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * Same lazy decoding as getReplyExchangeName, applied to field 2.
             */
            public String getReplyRoutingKey()
            {
                Object ref = replyRoutingKey_;
                if (ref instanceof String)
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                    {
                        replyRoutingKey_ = s;
                    }
                    return s;
                }
            }

            /**
             * Same lazy encoding as getReplyExchangeNameBytes, applied to field 2.
             */
            public ByteString getReplyRoutingKeyBytes()
            {
                Object ref = replyRoutingKey_;
                if (ref instanceof String)
                {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    replyRoutingKey_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            public static final int REPLY_ADDRESS_FIELD_NUMBER = 3;
            private Object replyAddress_;

            public boolean hasReplyAddress()
            {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * Same lazy decoding, applied to field 3.
             */
            public String getReplyAddress()
            {
                Object ref = replyAddress_;
                if (ref instanceof String)
                {
                    return (String) ref;
                }
                else
                {
                    ByteString bs =
                            (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                    {
                        replyAddress_ = s;
                    }
                    return s;
                }
            }

            /**
             * Same lazy encoding, applied to field 3.
             */
            public ByteString getReplyAddressBytes()
            {
                Object ref = replyAddress_;
                if (ref instanceof String)
                {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    replyAddress_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * Empty strings as defaults; the default instance encodes them to empty byte strings
             * the first time a byte getter runs on it.
             */
            private void initFields()
            {
                replyExchangeName_ = "";
                replyRoutingKey_ = "";
                replyAddress_ = "";
            }

            private byte memoizedIsInitialized = -1;

            /**
             * No field is required, so the first call caches 1 and every call returns true.
             */
            public final boolean isInitialized()
            {
                byte isInitialized = memoizedIsInitialized;
                if (isInitialized == 1) return true;
                if (isInitialized == 0) return false;

                memoizedIsInitialized = 1;
                return true;
            }

            /**
             * Writes each present string through its byte getter, so a cached String is encoded to
             * UTF-8 here if getSerializedSize has not already done so.
             */
            public void writeTo(CodedOutputStream output)
                    throws java.io.IOException
            {
                // Computing the size first also swaps each present String for its ByteString, so
                // the writes below reuse those bytes.
                getSerializedSize();
                if (((bitField0_ & 0x00000001) == 0x00000001))
                {
                    output.writeBytes(1, getReplyExchangeNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002))
                {
                    output.writeBytes(2, getReplyRoutingKeyBytes());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004))
                {
                    output.writeBytes(3, getReplyAddressBytes());
                }
                output.writeRawBytes(unknownFields);
            }

            private int memoizedSerializedSize = -1;

            /**
             * Each present string costs one tag byte, a varint length and its bytes: a
             * replyAddress of two ASCII characters alone gives 1 + 1 + 2 = 4 bytes.
             */
            public int getSerializedSize()
            {
                int size = memoizedSerializedSize;
                if (size != -1) return size;

                size = 0;
                if (((bitField0_ & 0x00000001) == 0x00000001))
                {
                    size += CodedOutputStream
                            .computeBytesSize(1, getReplyExchangeNameBytes());
                }
                if (((bitField0_ & 0x00000002) == 0x00000002))
                {
                    size += CodedOutputStream
                            .computeBytesSize(2, getReplyRoutingKeyBytes());
                }
                if (((bitField0_ & 0x00000004) == 0x00000004))
                {
                    size += CodedOutputStream
                            .computeBytesSize(3, getReplyAddressBytes());
                }
                size += unknownFields.size();
                memoizedSerializedSize = size;
                return size;
            }

            private static final long serialVersionUID = 0L;

            @Override
            protected Object writeReplace()
                    throws java.io.ObjectStreamException
            {
                return super.writeReplace();
            }

            /**
             * Every parseFrom overload delegates to PARSER; none can fail the initialization check
             * since nothing is required.
             */
            public static MQReplyTo parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data);
            }

            public static MQReplyTo parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static MQReplyTo parseFrom(byte[] data)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data);
            }

            public static MQReplyTo parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException
            {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static MQReplyTo parseFrom(java.io.InputStream input)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input);
            }

            public static MQReplyTo parseFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            /**
             * Reads a varint length prefix then that many bytes; returns null when the stream is
             * already at its end.
             */
            public static MQReplyTo parseDelimitedFrom(java.io.InputStream input)
                    throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom(input);
            }

            public static MQReplyTo parseDelimitedFrom(
                    java.io.InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                return PARSER.parseDelimitedFrom(input, extensionRegistry);
            }

            public static MQReplyTo parseFrom(
                    CodedInputStream input)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input);
            }

            public static MQReplyTo parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                return PARSER.parseFrom(input, extensionRegistry);
            }

            public static Builder newBuilder()
            {
                return Builder.create();
            }

            public Builder newBuilderForType()
            {
                return newBuilder();
            }

            /**
             * Copies the prototype's present fields, in whichever String or ByteString form they
             * are held, into a new builder.
             */
            public static Builder newBuilder(MQReplyTo prototype)
            {
                return newBuilder().mergeFrom(prototype);
            }

            public Builder toBuilder()
            {
                return newBuilder(this);
            }

            /**
             * Mutable counterpart of MQReplyTo. String values are shared by reference with built
             * messages; both String and ByteString are immutable, so neither side sees later
             * changes made by the other.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            MQReplyTo, Builder>
                    implements MQReplyToOrBuilder
            {
                private Builder()
                {
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization()
                {
                }

                private static Builder create()
                {
                    return new Builder();
                }

                /**
                 * Resets the three strings to empty and clears their bits after the base builder's
                 * own reset.
                 */
                public Builder clear()
                {
                    super.clear();
                    replyExchangeName_ = "";
                    bitField0_ = (bitField0_ & ~0x00000001);
                    replyRoutingKey_ = "";
                    bitField0_ = (bitField0_ & ~0x00000002);
                    replyAddress_ = "";
                    bitField0_ = (bitField0_ & ~0x00000004);
                    return this;
                }

                /**
                 * Copies through a partial message, so presence bits and unknown bytes carry over.
                 */
                public Builder clone()
                {
                    return create().mergeFrom(buildPartial());
                }

                @Override
                public MQReplyTo getDefaultInstanceForType()
                {
                    return MQReplyTo.getDefaultInstance();
                }

                /**
                 * Cannot throw in practice, because the message has no required fields.
                 */
                public MQReplyTo build()
                {
                    MQReplyTo result = buildPartial();
                    if (!result.isInitialized())
                    {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                /**
                 * Copies all three Objects whether or not their bit is set, then copies only the
                 * set bits.
                 */
                public MQReplyTo buildPartial()
                {
                    MQReplyTo result = new MQReplyTo(this);
                    int from_bitField0_ = bitField0_;
                    int to_bitField0_ = 0;
                    if (((from_bitField0_ & 0x00000001) == 0x00000001))
                    {
                        to_bitField0_ |= 0x00000001;
                    }
                    result.replyExchangeName_ = replyExchangeName_;
                    if (((from_bitField0_ & 0x00000002) == 0x00000002))
                    {
                        to_bitField0_ |= 0x00000002;
                    }
                    result.replyRoutingKey_ = replyRoutingKey_;
                    if (((from_bitField0_ & 0x00000004) == 0x00000004))
                    {
                        to_bitField0_ |= 0x00000004;
                    }
                    result.replyAddress_ = replyAddress_;
                    result.bitField0_ = to_bitField0_;
                    return result;
                }

                /**
                 * Copies the raw Object of each field the other message has set, without
                 * converting between String and ByteString, and appends the other's unknown bytes
                 * after the builder's own.
                 */
                public Builder mergeFrom(MQReplyTo other)
                {
                    if (other == MQReplyTo.getDefaultInstance()) return this;
                    if (other.hasReplyExchangeName())
                    {
                        bitField0_ |= 0x00000001;
                        replyExchangeName_ = other.replyExchangeName_;

                    }
                    if (other.hasReplyRoutingKey())
                    {
                        bitField0_ |= 0x00000002;
                        replyRoutingKey_ = other.replyRoutingKey_;

                    }
                    if (other.hasReplyAddress())
                    {
                        bitField0_ |= 0x00000004;
                        replyAddress_ = other.replyAddress_;

                    }
                    setUnknownFields(
                            getUnknownFields().concat(other.unknownFields));
                    return this;
                }


                /**
                 * Always true: nothing in MQReplyTo is required.
                 */
                public final boolean isInitialized()
                {
                    return true;
                }

                /**
                 * Parses a whole message and merges it in; on failure the partial message from the
                 * exception is still merged before the exception propagates.
                 */
                public Builder mergeFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws java.io.IOException
                {
                    MQReplyTo parsedMessage = null;
                    try
                    {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        parsedMessage = (MQReplyTo) e.getUnfinishedMessage();
                        throw e;
                    }
                    finally
                    {
                        if (parsedMessage != null)
                        {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                private int bitField0_;

                /**
                 * Starts empty; holds whatever form was last set, merged or cached by a getter.
                 */
                private Object replyExchangeName_ = "";

                public boolean hasReplyExchangeName()
                {
                    return ((bitField0_ & 0x00000001) == 0x00000001);
                }

                public String getReplyExchangeName()
                {
                    Object ref = replyExchangeName_;
                    if (!(ref instanceof String))
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8())
                        {
                            replyExchangeName_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                public ByteString getReplyExchangeNameBytes()
                {
                    Object ref = replyExchangeName_;
                    if (ref instanceof String)
                    {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        replyExchangeName_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null with NullPointerException; an empty string is accepted and still
                 * marks the field present, so it is written as tag plus zero length.
                 */
                public Builder setReplyExchangeName(
                        String value)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    replyExchangeName_ = value;

                    return this;
                }

                /**
                 * Resets to the default instance's value, an empty string, and clears the bit so
                 * the field is no longer written.
                 */
                public Builder clearReplyExchangeName()
                {
                    bitField0_ = (bitField0_ & ~0x00000001);
                    replyExchangeName_ = getDefaultInstance().getReplyExchangeName();

                    return this;
                }

                /**
                 * Stores the bytes as given with no UTF-8 check; getReplyExchangeName decodes them
                 * later.
                 */
                public Builder setReplyExchangeNameBytes(
                        ByteString value)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000001;
                    replyExchangeName_ = value;

                    return this;
                }

                private Object replyRoutingKey_ = "";

                public boolean hasReplyRoutingKey()
                {
                    return ((bitField0_ & 0x00000002) == 0x00000002);
                }

                public String getReplyRoutingKey()
                {
                    Object ref = replyRoutingKey_;
                    if (!(ref instanceof String))
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8())
                        {
                            replyRoutingKey_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                public ByteString getReplyRoutingKeyBytes()
                {
                    Object ref = replyRoutingKey_;
                    if (ref instanceof String)
                    {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        replyRoutingKey_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; an empty string still counts as present.
                 */
                public Builder setReplyRoutingKey(
                        String value)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    replyRoutingKey_ = value;

                    return this;
                }

                /**
                 * Resets to the default instance's empty value and clears the bit.
                 */
                public Builder clearReplyRoutingKey()
                {
                    bitField0_ = (bitField0_ & ~0x00000002);
                    replyRoutingKey_ = getDefaultInstance().getReplyRoutingKey();

                    return this;
                }

                /**
                 * Stores the bytes unchecked; decoding happens in the getter.
                 */
                public Builder setReplyRoutingKeyBytes(
                        ByteString value)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000002;
                    replyRoutingKey_ = value;

                    return this;
                }

                private Object replyAddress_ = "";

                public boolean hasReplyAddress()
                {
                    return ((bitField0_ & 0x00000004) == 0x00000004);
                }

                public String getReplyAddress()
                {
                    Object ref = replyAddress_;
                    if (!(ref instanceof String))
                    {
                        ByteString bs = (ByteString) ref;
                        String s = bs.toStringUtf8();
                        if (bs.isValidUtf8())
                        {
                            replyAddress_ = s;
                        }
                        return s;
                    }
                    else
                    {
                        return (String) ref;
                    }
                }

                public ByteString getReplyAddressBytes()
                {
                    Object ref = replyAddress_;
                    if (ref instanceof String)
                    {
                        ByteString b =
                                ByteString.copyFromUtf8(
                                        (String) ref);
                        replyAddress_ = b;
                        return b;
                    }
                    else
                    {
                        return (ByteString) ref;
                    }
                }

                /**
                 * Rejects null; an empty string still counts as present.
                 */
                public Builder setReplyAddress(
                        String value)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    replyAddress_ = value;

                    return this;
                }

                /**
                 * Resets to the default instance's empty value and clears the bit.
                 */
                public Builder clearReplyAddress()
                {
                    bitField0_ = (bitField0_ & ~0x00000004);
                    replyAddress_ = getDefaultInstance().getReplyAddress();

                    return this;
                }

                /**
                 * Stores the bytes unchecked; decoding happens in the getter.
                 */
                public Builder setReplyAddressBytes(
                        ByteString value)
                {
                    if (value == null)
                    {
                        throw new NullPointerException();
                    }
                    bitField0_ |= 0x00000004;
                    replyAddress_ = value;

                    return this;
                }
            }

            /**
             * Runs once when the class loads, creating the default message with three empty
             * strings and no presence bits.
             */
            static
            {
                defaultInstance = new MQReplyTo(true);
                defaultInstance.initFields();
            }
        }

        /**
         * Read-only view shared by MQReplyTo and its Builder, offering each string both decoded
         * and as raw bytes.
         */
        public interface MQReplyToOrBuilder
                extends MessageLiteOrBuilder
        {
            boolean hasReplyExchangeName();

            String getReplyExchangeName();

            ByteString getReplyExchangeNameBytes();

            boolean hasReplyRoutingKey();

            String getReplyRoutingKey();

            ByteString getReplyRoutingKeyBytes();

            boolean hasReplyAddress();

            String getReplyAddress();

            ByteString getReplyAddressBytes();
        }

        /**
         * Field 51; as a length-delimited field its tag is 410.
         */
        public static final int REPLY_TO_FIELD_NUMBER = 51;
        /**
         * Holds MQReplyTo.getDefaultInstance when absent in parsed and default messages, so
         * callers use hasReplyTo to tell an unset field from an empty one.
         */
        private MQReplyTo replyTo_;

        public boolean hasReplyTo()
        {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        public MQReplyTo getReplyTo()
        {
            return replyTo_;
        }

        /**
         * Defaults for every field; called by the parsing constructor and on the default instance,
         * never clearing presence bits itself because they start at 0.
         */
        private void initFields()
        {
            operator_ = OP.OP_NOOP;
            cmdId_ = 0;
            seq_ = 0;
            expiredMsec_ = 0;
            data_ = ByteString.EMPTY;
            errCode_ = 0;
            errMsg_ = "";
            timestamp_ = 0L;
            flag_ = Flag.FLAG_NONE;
            routingInfo_ = Collections.emptyList();
            replyTo_ = MQReplyTo.getDefaultInstance();
        }

        /**
         * Cached result of isInitialized: -1 not computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Requires the operator bit, then asks every routing entry; replyTo is not checked because
         * MQReplyTo has no required fields. A Body with OP_REQUEST and one entry lacking uid fails
         * and caches 0.
         */
        public final boolean isInitialized()
        {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            if (!hasOperator())
            {
                memoizedIsInitialized = 0;
                return false;
            }
            for (int i = 0; i < getRoutingInfoCount(); i++)
            {
                if (!getRoutingInfo(i).isInitialized())
                {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits fields in ascending number order: the scalars 1 to 40, each routing entry as its
         * own field-50 record, replyTo as 51, then the unknown bytes. Enums go out as their wire
         * numbers.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException
        {
            // Computing the size first caches it, encodes errMsg to bytes if it is held as a
            // String, and fills the nested messages' size caches used for their length prefixes.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                output.writeEnum(1, operator_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                output.writeSInt32(2, cmdId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                output.writeUInt32(3, seq_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008))
            {
                output.writeUInt32(4, expiredMsec_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010))
            {
                output.writeBytes(10, data_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020))
            {
                output.writeSInt32(20, errCode_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040))
            {
                output.writeBytes(21, getErrMsgBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080))
            {
                output.writeUInt64(22, timestamp_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100))
            {
                output.writeEnum(40, flag_.getNumber());
            }
            // One record per element in list order; an empty list writes nothing.
            for (int i = 0; i < routingInfo_.size(); i++)
            {
                output.writeMessage(50, routingInfo_.get(i));
            }
            if (((bitField0_ & 0x00000200) == 0x00000200))
            {
                output.writeMessage(51, replyTo_);
            }
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Follows the same order as writeTo. Operator OP_REQUEST alone costs 2 bytes; adding flag
         * FLAG_FROM_CLIENT adds 3 because tag 320 needs two varint bytes; one routing entry of
         * size 6 adds a 2-byte tag, a 1-byte length and 6 bytes, so 9.
         */
        public int getSerializedSize()
        {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001))
            {
                size += CodedOutputStream
                        .computeEnumSize(1, operator_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002))
            {
                size += CodedOutputStream
                        .computeSInt32Size(2, cmdId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004))
            {
                size += CodedOutputStream
                        .computeUInt32Size(3, seq_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008))
            {
                size += CodedOutputStream
                        .computeUInt32Size(4, expiredMsec_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010))
            {
                size += CodedOutputStream
                        .computeBytesSize(10, data_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020))
            {
                size += CodedOutputStream
                        .computeSInt32Size(20, errCode_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040))
            {
                size += CodedOutputStream
                        .computeBytesSize(21, getErrMsgBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080))
            {
                size += CodedOutputStream
                        .computeUInt64Size(22, timestamp_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100))
            {
                size += CodedOutputStream
                        .computeEnumSize(40, flag_.getNumber());
            }
            // computeMessageSize counts the tag, the varint length prefix and the entry's own
            // cached size.
            for (int i = 0; i < routingInfo_.size(); i++)
            {
                size += CodedOutputStream
                        .computeMessageSize(50, routingInfo_.get(i));
            }
            if (((bitField0_ & 0x00000200) == 0x00000200))
            {
                size += CodedOutputStream
                        .computeMessageSize(51, replyTo_);
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @Override
        protected Object writeReplace()
                throws java.io.ObjectStreamException
        {
            return super.writeReplace();
        }

        /**
         * Every parseFrom overload delegates to PARSER and rejects a Body whose operator is unset
         * or whose routing entries are incomplete.
         */
        public static Body parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static Body parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Body parseFrom(byte[] data)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data);
        }

        public static Body parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException
        {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Body parseFrom(java.io.InputStream input)
                throws java.io.IOException
        {
            return PARSER.parseFrom(input);
        }

        public static Body parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix then that many bytes, so packets can be framed back to back
         * on one stream; returns null when the stream is already at its end.
         */
        public static Body parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException
        {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Body parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException
        {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Body parseFrom(
                CodedInputStream input)
                throws java.io.IOException
        {
            return PARSER.parseFrom(input);
        }

        public static Body parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException
        {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder()
        {
            return Builder.create();
        }

        public Builder newBuilderForType()
        {
            return newBuilder();
        }

        /**
         * Copies the prototype's present fields into a new builder; routing entries are shared
         * with the prototype until the builder first changes the list.
         */
        public static Builder newBuilder(Body prototype)
        {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder()
        {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of Body. Its bitField0_ uses 0x1 to 0x100 like the message, but here
         * 0x200 means routingInfo_ is an ArrayList owned by this builder and 0x400 marks replyTo
         * present; buildPartial moves the replyTo bit back to 0x200.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Body, Builder>
                implements BodyOrBuilder
        {
            private Builder()
            {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
            }

            private static Builder create()
            {
                return new Builder();
            }

            /**
             * Resets each field to its default and clears each bit, including both the list
             * ownership bit 0x200 and the replyTo bit 0x400.
             */
            public Builder clear()
            {
                super.clear();
                operator_ = OP.OP_NOOP;
                bitField0_ = (bitField0_ & ~0x00000001);
                cmdId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                seq_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                expiredMsec_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                data_ = ByteString.EMPTY;
                bitField0_ = (bitField0_ & ~0x00000010);
                errCode_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                errMsg_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                timestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000080);
                flag_ = Flag.FLAG_NONE;
                bitField0_ = (bitField0_ & ~0x00000100);
                // The list is replaced rather than cleared, so a message built earlier from it
                // keeps its entries.
                routingInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);
                replyTo_ = MQReplyTo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            public Builder clone()
            {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Body getDefaultInstanceForType()
            {
                return Body.getDefaultInstance();
            }

            /**
             * Throws when operator is unset or any routing entry lacks one of its three required
             * fields; buildPartial returns such a message without checking.
             */
            public Body build()
            {
                Body result = buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies each value into a new Body whether or not its bit is set, and builds the
             * message's bits from the builder's, moving replyTo from 0x400 to 0x200.
             */
            public Body buildPartial()
            {
                Body result = new Body(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001))
                {
                    to_bitField0_ |= 0x00000001;
                }
                result.operator_ = operator_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002))
                {
                    to_bitField0_ |= 0x00000002;
                }
                result.cmdId_ = cmdId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004))
                {
                    to_bitField0_ |= 0x00000004;
                }
                result.seq_ = seq_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008))
                {
                    to_bitField0_ |= 0x00000008;
                }
                result.expiredMsec_ = expiredMsec_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010))
                {
                    to_bitField0_ |= 0x00000010;
                }
                result.data_ = data_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020))
                {
                    to_bitField0_ |= 0x00000020;
                }
                result.errCode_ = errCode_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040))
                {
                    to_bitField0_ |= 0x00000040;
                }
                result.errMsg_ = errMsg_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080))
                {
                    to_bitField0_ |= 0x00000080;
                }
                result.timestamp_ = timestamp_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100))
                {
                    to_bitField0_ |= 0x00000100;
                }
                result.flag_ = flag_;
                // If the builder owns its list, it is wrapped as unmodifiable and ownership is
                // given up, so the next change through this builder copies the list instead of
                // altering the message just built.
                if (((bitField0_ & 0x00000200) == 0x00000200))
                {
                    routingInfo_ = Collections.unmodifiableList(routingInfo_);
                    bitField0_ = (bitField0_ & ~0x00000200);
                }
                result.routingInfo_ = routingInfo_;
                // The builder's replyTo bit 0x400 becomes the message's 0x200.
                if (((from_bitField0_ & 0x00000400) == 0x00000400))
                {
                    to_bitField0_ |= 0x00000200;
                }
                result.replyTo_ = replyTo_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Scalars set in other overwrite ours; errMsg is taken in whichever form other holds;
             * routing entries are appended after ours; replyTo is merged field by field; unknown
             * bytes are concatenated with ours first.
             */
            public Builder mergeFrom(Body other)
            {
                if (other == Body.getDefaultInstance()) return this;
                if (other.hasOperator())
                {
                    setOperator(other.getOperator());
                }
                if (other.hasCmdId())
                {
                    setCmdId(other.getCmdId());
                }
                if (other.hasSeq())
                {
                    setSeq(other.getSeq());
                }
                if (other.hasExpiredMsec())
                {
                    setExpiredMsec(other.getExpiredMsec());
                }
                if (other.hasData())
                {
                    setData(other.getData());
                }
                if (other.hasErrCode())
                {
                    setErrCode(other.getErrCode());
                }
                if (other.hasErrMsg())
                {
                    bitField0_ |= 0x00000040;
                    errMsg_ = other.errMsg_;

                }
                if (other.hasTimestamp())
                {
                    setTimestamp(other.getTimestamp());
                }
                if (other.hasFlag())
                {
                    setFlag(other.getFlag());
                }
                // If our list is empty, the other message's list is shared and ownership dropped,
                // so a later change copies it; otherwise our list is made private and theirs
                // appended, so 2 of ours plus 1 of theirs gives 3.
                if (!other.routingInfo_.isEmpty())
                {
                    if (routingInfo_.isEmpty())
                    {
                        routingInfo_ = other.routingInfo_;
                        bitField0_ = (bitField0_ & ~0x00000200);
                    }
                    else
                    {
                        ensureRoutingInfoIsMutable();
                        routingInfo_.addAll(other.routingInfo_);
                    }

                }
                if (other.hasReplyTo())
                {
                    mergeReplyTo(other.getReplyTo());
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }


            /**
             * Same checks as the message's isInitialized, but not cached because the builder can
             * still change.
             */
            public final boolean isInitialized()
            {
                if (!hasOperator())
                {

                    return false;
                }
                for (int i = 0; i < getRoutingInfoCount(); i++)
                {
                    if (!getRoutingInfo(i).isInitialized())
                    {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses a whole Body and merges it in; if parsing fails part way, the partial message
             * from the exception is still merged before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException
            {
                Body parsedMessage = null;
                try
                {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (Body) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            /**
             * Starts at OP_NOOP with the bit clear, so a fresh builder cannot build until an
             * operator is set.
             */
            private OP operator_ = OP.OP_NOOP;

            public boolean hasOperator()
            {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            public OP getOperator()
            {
                return operator_;
            }

            /**
             * Rejects null; setting OP_NOOP explicitly still counts as present and satisfies the
             * required check.
             */
            public Builder setOperator(OP value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                operator_ = value;

                return this;
            }

            /**
             * Makes build fail until an operator is set again.
             */
            public Builder clearOperator()
            {
                bitField0_ = (bitField0_ & ~0x00000001);
                operator_ = OP.OP_NOOP;

                return this;
            }

            private int cmdId_;

            public boolean hasCmdId()
            {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public int getCmdId()
            {
                return cmdId_;
            }

            /**
             * Any int is accepted; zigzag encoding keeps small negative values to one or two
             * bytes.
             */
            public Builder setCmdId(int value)
            {
                bitField0_ |= 0x00000002;
                cmdId_ = value;

                return this;
            }

            public Builder clearCmdId()
            {
                bitField0_ = (bitField0_ & ~0x00000002);
                cmdId_ = 0;

                return this;
            }

            private int seq_;

            public boolean hasSeq()
            {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public int getSeq()
            {
                return seq_;
            }

            /**
             * The int is written as uint32, so -1 costs five bytes on the wire and reads back as
             * the same int.
             */
            public Builder setSeq(int value)
            {
                bitField0_ |= 0x00000004;
                seq_ = value;

                return this;
            }

            public Builder clearSeq()
            {
                bitField0_ = (bitField0_ & ~0x00000004);
                seq_ = 0;

                return this;
            }

            private int expiredMsec_;

            public boolean hasExpiredMsec()
            {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            public int getExpiredMsec()
            {
                return expiredMsec_;
            }

            /**
             * Same uint32 handling as seq: negative ints are accepted and round-trip unchanged.
             */
            public Builder setExpiredMsec(int value)
            {
                bitField0_ |= 0x00000008;
                expiredMsec_ = value;

                return this;
            }

            public Builder clearExpiredMsec()
            {
                bitField0_ = (bitField0_ & ~0x00000008);
                expiredMsec_ = 0;

                return this;
            }

            private ByteString data_ = ByteString.EMPTY;

            public boolean hasData()
            {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            public ByteString getData()
            {
                return data_;
            }

            /**
             * Rejects null; ByteString.EMPTY is accepted and marks the field present, so an empty
             * payload is still written as tag plus zero length.
             */
            public Builder setData(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                data_ = value;

                return this;
            }

            /**
             * Resets to the default instance's empty bytes and clears the bit so no payload is
             * written.
             */
            public Builder clearData()
            {
                bitField0_ = (bitField0_ & ~0x00000010);
                data_ = getDefaultInstance().getData();

                return this;
            }

            private int errCode_;

            public boolean hasErrCode()
            {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            public int getErrCode()
            {
                return errCode_;
            }

            /**
             * Any int is accepted and written zigzag-encoded, so -5 costs one byte.
             */
            public Builder setErrCode(int value)
            {
                bitField0_ |= 0x00000020;
                errCode_ = value;

                return this;
            }

            public Builder clearErrCode()
            {
                bitField0_ = (bitField0_ & ~0x00000020);
                errCode_ = 0;

                return this;
            }

            /**
             * Holds a String or ByteString, whichever was last set, merged or cached by a getter.
             */
            private Object errMsg_ = "";

            public boolean hasErrMsg()
            {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * Same lazy decoding as Body.getErrMsg, caching the String only for valid UTF-8.
             */
            public String getErrMsg()
            {
                Object ref = errMsg_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8())
                    {
                        errMsg_ = s;
                    }
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            public ByteString getErrMsgBytes()
            {
                Object ref = errMsg_;
                if (ref instanceof String)
                {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    errMsg_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            /**
             * Rejects null; an empty string still marks the field present.
             */
            public Builder setErrMsg(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                errMsg_ = value;

                return this;
            }

            /**
             * Resets to the default instance's empty text and clears the bit.
             */
            public Builder clearErrMsg()
            {
                bitField0_ = (bitField0_ & ~0x00000040);
                errMsg_ = getDefaultInstance().getErrMsg();

                return this;
            }

            /**
             * Stores the bytes unchecked; invalid UTF-8 is written back exactly and only decoded,
             * with replacement characters, by getErrMsg.
             */
            public Builder setErrMsgBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                errMsg_ = value;

                return this;
            }

            private long timestamp_;

            public boolean hasTimestamp()
            {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            public long getTimestamp()
            {
                return timestamp_;
            }

            /**
             * Any long is accepted; negative values cost ten bytes as uint64.
             */
            public Builder setTimestamp(long value)
            {
                bitField0_ |= 0x00000080;
                timestamp_ = value;

                return this;
            }

            public Builder clearTimestamp()
            {
                bitField0_ = (bitField0_ & ~0x00000080);
                timestamp_ = 0L;

                return this;
            }

            private Flag flag_ = Flag.FLAG_NONE;

            public boolean hasFlag()
            {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            public Flag getFlag()
            {
                return flag_;
            }

            /**
             * Rejects null; FLAG_NONE set explicitly still counts as present and is written.
             */
            public Builder setFlag(Flag value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                flag_ = value;

                return this;
            }

            public Builder clearFlag()
            {
                bitField0_ = (bitField0_ & ~0x00000100);
                flag_ = Flag.FLAG_NONE;

                return this;
            }

            /**
             * Starts as the shared immutable empty list; it becomes a private ArrayList only when
             * ensureRoutingInfoIsMutable runs.
             */
            private List<RoutingInfo> routingInfo_ =
                    Collections.emptyList();

            /**
             * Copy-on-write: the first change after construction, a merge that shared another
             * list, or buildPartial copies the current entries into a new ArrayList and marks it
             * owned.
             */
            private void ensureRoutingInfoIsMutable()
            {
                if (!((bitField0_ & 0x00000200) == 0x00000200))
                {
                    routingInfo_ = new ArrayList<RoutingInfo>(routingInfo_);
                    bitField0_ |= 0x00000200;
                }
            }

            /**
             * The unmodifiable view still reflects later changes made through this builder while
             * it owns the list.
             */
            public List<RoutingInfo> getRoutingInfoList()
            {
                return Collections.unmodifiableList(routingInfo_);
            }

            public int getRoutingInfoCount()
            {
                return routingInfo_.size();
            }

            public RoutingInfo getRoutingInfo(int index)
            {
                return routingInfo_.get(index);
            }

            /**
             * Rejects null and replaces the entry at index; an index outside 0 to count minus 1
             * throws after the list has been made private.
             */
            public Builder setRoutingInfo(
                    int index, RoutingInfo value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureRoutingInfoIsMutable();
                routingInfo_.set(index, value);

                return this;
            }

            /**
             * Builds the entry with build, so an entry missing a required field throws before
             * anything is stored.
             */
            public Builder setRoutingInfo(
                    int index, RoutingInfo.Builder builderForValue)
            {
                ensureRoutingInfoIsMutable();
                routingInfo_.set(index, builderForValue.build());

                return this;
            }

            /**
             * Rejects null and appends at the end.
             */
            public Builder addRoutingInfo(RoutingInfo value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureRoutingInfoIsMutable();
                routingInfo_.add(value);

                return this;
            }

            /**
             * Rejects null and inserts before the entry now at index; an index equal to the count
             * appends, a larger one throws.
             */
            public Builder addRoutingInfo(
                    int index, RoutingInfo value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                ensureRoutingInfoIsMutable();
                routingInfo_.add(index, value);

                return this;
            }

            /**
             * Builds the entry with build first, so an incomplete entry throws instead of being
             * added.
             */
            public Builder addRoutingInfo(
                    RoutingInfo.Builder builderForValue)
            {
                ensureRoutingInfoIsMutable();
                routingInfo_.add(builderForValue.build());

                return this;
            }

            /**
             * Builds then inserts at index with the same bounds as the other indexed add.
             */
            public Builder addRoutingInfo(
                    int index, RoutingInfo.Builder builderForValue)
            {
                ensureRoutingInfoIsMutable();
                routingInfo_.add(index, builderForValue.build());

                return this;
            }

            /**
             * Makes the list private, then appends each element of values in iteration order.
             */
            public Builder addAllRoutingInfo(
                    Iterable<? extends RoutingInfo> values)
            {
                ensureRoutingInfoIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, routingInfo_);

                return this;
            }

            /**
             * Replaces the list with the shared empty list and drops ownership, leaving earlier
             * built messages untouched.
             */
            public Builder clearRoutingInfo()
            {
                routingInfo_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000200);

                return this;
            }

            /**
             * Makes the list private, then removes the entry at index, shifting later entries down
             * by one.
             */
            public Builder removeRoutingInfo(int index)
            {
                ensureRoutingInfoIsMutable();
                routingInfo_.remove(index);

                return this;
            }

            /**
             * Starts at the default MQReplyTo with bit 0x400 clear.
             */
            private MQReplyTo replyTo_ = MQReplyTo.getDefaultInstance();

            public boolean hasReplyTo()
            {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            public MQReplyTo getReplyTo()
            {
                return replyTo_;
            }

            /**
             * Rejects null and replaces any existing replyTo entirely, unlike mergeReplyTo.
             */
            public Builder setReplyTo(MQReplyTo value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                replyTo_ = value;
                bitField0_ |= 0x00000400;

                return this;
            }

            /**
             * MQReplyTo.Builder.build cannot fail, since MQReplyTo has no required fields.
             */
            public Builder setReplyTo(
                    MQReplyTo.Builder builderForValue)
            {
                replyTo_ = builderForValue.build();
                bitField0_ |= 0x00000400;

                return this;
            }

            /**
             * If a replyTo other than the default is present, fields set in value overwrite the
             * matching ones and the rest stay; otherwise value is taken as is. Present address
             * only merged with routing key only gives both.
             */
            public Builder mergeReplyTo(MQReplyTo value)
            {
                if (((bitField0_ & 0x00000400) == 0x00000400) &&
                        replyTo_ != MQReplyTo.getDefaultInstance())
                {
                    replyTo_ =
                            MQReplyTo.newBuilder(replyTo_).mergeFrom(value).buildPartial();
                }
                else
                {
                    replyTo_ = value;
                }
                bitField0_ |= 0x00000400;

                return this;
            }

            /**
             * Resets to the default MQReplyTo and clears bit 0x400 so field 51 is not written.
             */
            public Builder clearReplyTo()
            {
                replyTo_ = MQReplyTo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000400);

                return this;
            }
        }

        /**
         * Runs once when Body loads, creating the default packet with every field at its
         * initFields value and no presence bits.
         */
        static
        {
            defaultInstance = new Body(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read-only accessors common to Body and Body.Builder, so code can read a packet from either.
     */
    public interface BodyOrBuilder
            extends MessageLiteOrBuilder
    {

        boolean hasOperator();

        OP getOperator();

        boolean hasCmdId();

        int getCmdId();

        boolean hasSeq();

        int getSeq();

        boolean hasExpiredMsec();

        int getExpiredMsec();

        boolean hasData();

        ByteString getData();

        boolean hasErrCode();

        int getErrCode();

        boolean hasErrMsg();

        String getErrMsg();

        ByteString getErrMsgBytes();

        boolean hasTimestamp();


        long getTimestamp();

        boolean hasFlag();

        Body.Flag getFlag();

        List<Body.RoutingInfo> getRoutingInfoList();

        Body.RoutingInfo getRoutingInfo(int index);

        int getRoutingInfoCount();

        boolean hasReplyTo();

        Body.MQReplyTo getReplyTo();
    }

    /**
     * Operation numbers for Body field 1. OP_NOOP is the field's default value, but once set
     * explicitly it counts as present; the first constructor argument is an index that is not
     * stored.
     */
    public enum OP
            implements Internal.EnumLite
    {
        OP_NOOP(0, 0),
        OP_REQUEST(1, 1),
        OP_RESPONSE(2, 2),
        OP_HEARTBEAT(3, 3),
        ;

        public static final int OP_NOOP_VALUE = 0;
        public static final int OP_REQUEST_VALUE = 1;
        public static final int OP_RESPONSE_VALUE = 2;
        public static final int OP_HEARTBEAT_VALUE = 3;


        public final int getNumber()
        {
            return value;
        }

        /**
         * Maps 0 to 3 to constants and returns null for any other number; Body's parser keeps such
         * numbers in its unknown bytes.
         */
        public static OP valueOf(int value)
        {
            switch (value)
            {
                case 0:
                    return OP_NOOP;
                case 1:
                    return OP_REQUEST;
                case 2:
                    return OP_RESPONSE;
                case 3:
                    return OP_HEARTBEAT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<OP>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        /**
         * Lookup object for the protobuf runtime; it delegates to valueOf and so returns null for
         * undefined numbers.
         */
        private static Internal.EnumLiteMap<OP>
                internalValueMap =
                new Internal.EnumLiteMap<OP>()
                {
                    public OP findValueByNumber(int number)
                    {
                        return OP.valueOf(number);
                    }
                };

        private final int value;

        private OP(int index, int value)
        {
            this.value = value;
        }
    }

    /**
     * Error numbers, all negative from -1 to -9; the first constructor argument is an index that
     * is not stored.
     */
    public enum Errors
            implements Internal.EnumLite
    {
        EC_PARSE_ERROR(0, -1),
        EC_INVALID_REQUEST(1, -2),
        EC_METHOD_NOT_FOUND(2, -3),
        EC_INVALID_PARAMS(3, -4),
        EC_INTERNAL_ERROR(4, -5),
        EC_NO_PERMISSION(5, -6),
        EC_REQUEST_TIMEOUT(6, -7),
        EC_APPLICATION_ERROR(7, -8),
        EC_TRANSPORT_ERROR(8, -9),
        ;

        public static final int EC_PARSE_ERROR_VALUE = -1;
        public static final int EC_INVALID_REQUEST_VALUE = -2;
        public static final int EC_METHOD_NOT_FOUND_VALUE = -3;
        public static final int EC_INVALID_PARAMS_VALUE = -4;
        public static final int EC_INTERNAL_ERROR_VALUE = -5;
        public static final int EC_NO_PERMISSION_VALUE = -6;
        public static final int EC_REQUEST_TIMEOUT_VALUE = -7;
        public static final int EC_APPLICATION_ERROR_VALUE = -8;
        public static final int EC_TRANSPORT_ERROR_VALUE = -9;


        public final int getNumber()
        {
            return value;
        }

        /**
         * Maps -1 through -9 to constants and returns null for 0, any positive number or anything
         * below -9.
         */
        public static Errors valueOf(int value)
        {
            switch (value)
            {
                case -1:
                    return EC_PARSE_ERROR;
                case -2:
                    return EC_INVALID_REQUEST;
                case -3:
                    return EC_METHOD_NOT_FOUND;
                case -4:
                    return EC_INVALID_PARAMS;
                case -5:
                    return EC_INTERNAL_ERROR;
                case -6:
                    return EC_NO_PERMISSION;
                case -7:
                    return EC_REQUEST_TIMEOUT;
                case -8:
                    return EC_APPLICATION_ERROR;
                case -9:
                    return EC_TRANSPORT_ERROR;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<Errors>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        /**
         * Lookup object for the protobuf runtime; it delegates to valueOf.
         */
        private static Internal.EnumLiteMap<Errors>
                internalValueMap =
                new Internal.EnumLiteMap<Errors>()
                {
                    public Errors findValueByNumber(int number)
                    {
                        return Errors.valueOf(number);
                    }
                };

        private final int value;

        private Errors(int index, int value)
        {
            this.value = value;
        }


    }

}
