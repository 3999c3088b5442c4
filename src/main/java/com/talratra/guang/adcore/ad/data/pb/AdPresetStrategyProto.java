package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.talratra.guang.base.net.proto.bean.PbMessage;

import java.util.List;

/**
 * 预置策略文件（assets 中的 "产品 id_PRE_STG"）的 protobuf 消息：PresetStrategyData 是一组策略，每条策略
 * （PersetStrategy）带一份广告位配置（AdConfigProto.AdConfigResp）、它适用的广告位 id 列表、广告类型与类型名称。
 * 生成类不在首个提交中，字段号为本树自定。
 */
public final class AdPresetStrategyProto {
    private static final Descriptors.FileDescriptor FILE = PbMessage.file("ad_preset_strategy.proto", "com.talratra.guang.adcore.ad.data.pb",
            new Descriptors.FileDescriptor[]{AdConfigProto.FILE},
            PbMessage.type("PresetStrategyData", "*1:data:PersetStrategy"),
            PbMessage.type("PersetStrategy", "1:adConfig:AdConfigResp", "*2:adPositionIdList:string", "3:adPositionType:int32",
                    "4:adPositionTypeName:string"));

    private AdPresetStrategyProto() {
    }

    public static final class PresetStrategyData extends PbMessage<PresetStrategyData> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("PresetStrategyData");
        private static final PresetStrategyData DEFAULT = new PresetStrategyData(DynamicMessage.getDefaultInstance(TYPE));

        private PresetStrategyData(DynamicMessage m) {
            super(m);
        }

        public static PresetStrategyData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return DEFAULT.getParserForType().parseFrom(data);
        }

        public int getDataCount() {
            return getRepeatedFieldCount(TYPE.findFieldByName("data"));
        }

        public PersetStrategy getData(int index) {
            return getMessages("data", PersetStrategy.getDefaultInstance()).get(index);
        }

        @Override
        protected PresetStrategyData wrap(DynamicMessage m) {
            return new PresetStrategyData(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<PresetStrategyData, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected PresetStrategyData wrap(DynamicMessage m) {
                return new PresetStrategyData(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }

    public static final class PersetStrategy extends PbMessage<PersetStrategy> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("PersetStrategy");
        private static final PersetStrategy DEFAULT = new PersetStrategy(DynamicMessage.getDefaultInstance(TYPE));

        private PersetStrategy(DynamicMessage m) {
            super(m);
        }

        public static PersetStrategy getDefaultInstance() {
            return DEFAULT;
        }

        public AdConfigProto.AdConfigResp getAdConfig() {
            return getMessage("adConfig", AdConfigProto.AdConfigResp.getDefaultInstance());
        }

        public List<String> getAdPositionIdListList() {
            return getList("adPositionIdList");
        }

        public int getAdPositionType() {
            return getInt("adPositionType");
        }

        public String getAdPositionTypeName() {
            return getString("adPositionTypeName");
        }

        @Override
        protected PersetStrategy wrap(DynamicMessage m) {
            return new PersetStrategy(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<PersetStrategy, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected PersetStrategy wrap(DynamicMessage m) {
                return new PersetStrategy(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }
}
