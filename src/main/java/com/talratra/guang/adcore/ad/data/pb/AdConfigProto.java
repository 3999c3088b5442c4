package com.talratra.guang.adcore.ad.data.pb;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.talratra.guang.base.net.proto.bean.PbMessage;

import java.util.List;
import java.util.Map;

/**
 * 广告位配置的 protobuf 消息（服务端 /api/pb/ruleList、/api/pb/groupRuleList）：请求 AdConfigRequest，
 * 应答 AdConfigResp（逐项对应 PositionConfigBean 由服务端下发的字段，代码位列表为 AdConfigItem）。
 * 预置策略文件（AdPresetStrategyProto）里的每条策略也是一个 AdConfigResp。
 * 生成类不在首个提交中，字段号为本树自定；两个 map 字段按 protobuf map 的线格式写成 key/value 条目的 repeated 字段。
 */
public final class AdConfigProto {
    public static final Descriptors.FileDescriptor FILE = PbMessage.file("ad_config.proto", "com.talratra.guang.adcore.ad.data.pb",
            PbMessage.type("AdConfigRequest", "1:position:string", "2:sessionId:string", "3:realtimeBid:bool",
                    "4:networkType:string", "5:operationCount:int32", "6:realTimeBidType:int32", "7:preStgId:string",
                    "8:bidSupport:bool", "9:stgType:int32", "10:cachePrice:double", "*11:maxBidEcpmMap:MaxBidEcpmMapEntry",
                    "*12:customTagMap:CustomTagMapEntry", "13:firstAdPositionType:int32", "14:firstSessionId:string",
                    "15:firstAdPosId:int32"),
            PbMessage.type("MaxBidEcpmMapEntry", "1:key:string", "2:value:double"),
            PbMessage.type("CustomTagMapEntry", "1:key:string", "2:value:string"),
            PbMessage.type("AdConfigResp", "1:adPosId:string", "2:adPosName:string", "3:vAdPosId:string",
                    "4:vadPosName:string", "5:adPositionType:int32", "6:adPositionTypeName:string", "7:enableCache:bool",
                    "8:stgId:string", "9:stgName:string", "10:limitStg:string", "*11:limitPlatform:string",
                    "*12:limitAdId:string", "13:moduleId:string", "14:moduleName:string", "15:cacheNotEmptyAutoBidding:bool",
                    "16:cacheEmptyAutoPush:bool", "17:cpAdPosId:string", "18:crowdId:string", "19:ecpmLimit:double",
                    "20:bidEcpmLimit:double", "21:autoStrategy:bool", "22:bidStrategy:bool", "23:bidStrategyType:int32",
                    "24:fillAdTargetNum:int32", "*25:adConfig:AdConfigItem"),
            PbMessage.type("AdConfigItem", "1:sourceType:string", "2:adId:string", "3:priority:int32", "4:weight:int32",
                    "5:adType:int32", "6:ecpm:double", "7:bidMode:int32"));

    private AdConfigProto() {
    }

    public static final class AdConfigRequest extends PbMessage<AdConfigRequest> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("AdConfigRequest");

        private AdConfigRequest(DynamicMessage m) {
            super(m);
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        @Override
        protected AdConfigRequest wrap(DynamicMessage m) {
            return new AdConfigRequest(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdConfigRequest, Builder> {
            private Builder() {
                super(TYPE);
            }

            public Builder setPosition(String value) {
                return set("position", value);
            }

            public Builder setSessionId(String value) {
                return set("sessionId", value);
            }

            public Builder setRealtimeBid(boolean value) {
                return set("realtimeBid", value);
            }

            public Builder setNetworkType(String value) {
                return set("networkType", value);
            }

            public Builder setOperationCount(int value) {
                return set("operationCount", value);
            }

            public Builder setRealTimeBidType(int value) {
                return set("realTimeBidType", value);
            }

            public Builder setPreStgId(String value) {
                return set("preStgId", value);
            }

            public Builder setBidSupport(boolean value) {
                return set("bidSupport", value);
            }

            public Builder setStgType(int value) {
                return set("stgType", value);
            }

            public Builder setCachePrice(double value) {
                return set("cachePrice", value);
            }

            public Builder putAllMaxBidEcpmMap(Map<String, Double> values) {
                return putAll("maxBidEcpmMap", values);
            }

            public Builder putAllCustomTagMap(Map<String, String> values) {
                return putAll("customTagMap", values);
            }

            public Builder setFirstAdPositionType(int value) {
                return set("firstAdPositionType", value);
            }

            public Builder setFirstSessionId(String value) {
                return set("firstSessionId", value);
            }

            public Builder setFirstAdPosId(int value) {
                return set("firstAdPosId", value);
            }

            @Override
            protected AdConfigRequest wrap(DynamicMessage m) {
                return new AdConfigRequest(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }

    public static final class AdConfigResp extends PbMessage<AdConfigResp> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("AdConfigResp");
        private static final AdConfigResp DEFAULT = new AdConfigResp(DynamicMessage.getDefaultInstance(TYPE));

        private AdConfigResp(DynamicMessage m) {
            super(m);
        }

        public static AdConfigResp getDefaultInstance() {
            return DEFAULT;
        }

        public String getAdPosId() {
            return getString("adPosId");
        }

        public String getAdPosName() {
            return getString("adPosName");
        }

        public String getVAdPosId() {
            return getString("vAdPosId");
        }

        public String getVadPosName() {
            return getString("vadPosName");
        }

        public int getAdPositionType() {
            return getInt("adPositionType");
        }

        public String getAdPositionTypeName() {
            return getString("adPositionTypeName");
        }

        public boolean getEnableCache() {
            return (Boolean) get("enableCache");
        }

        public String getStgId() {
            return getString("stgId");
        }

        public String getStgName() {
            return getString("stgName");
        }

        public String getLimitStg() {
            return getString("limitStg");
        }

        public List<String> getLimitPlatformList() {
            return getList("limitPlatform");
        }

        public List<String> getLimitAdIdList() {
            return getList("limitAdId");
        }

        public String getModuleId() {
            return getString("moduleId");
        }

        public String getModuleName() {
            return getString("moduleName");
        }

        public boolean getCacheNotEmptyAutoBidding() {
            return (Boolean) get("cacheNotEmptyAutoBidding");
        }

        public boolean getCacheEmptyAutoPush() {
            return (Boolean) get("cacheEmptyAutoPush");
        }

        public String getCpAdPosId() {
            return getString("cpAdPosId");
        }

        public String getCrowdId() {
            return getString("crowdId");
        }

        public double getEcpmLimit() {
            return getDouble("ecpmLimit");
        }

        public double getBidEcpmLimit() {
            return getDouble("bidEcpmLimit");
        }

        public boolean getAutoStrategy() {
            return (Boolean) get("autoStrategy");
        }

        public boolean getBidStrategy() {
            return (Boolean) get("bidStrategy");
        }

        public int getBidStrategyType() {
            return getInt("bidStrategyType");
        }

        public int getFillAdTargetNum() {
            return getInt("fillAdTargetNum");
        }

        public List<AdConfigItem> getAdConfigList() {
            return getMessages("adConfig", AdConfigItem.getDefaultInstance());
        }

        @Override
        protected AdConfigResp wrap(DynamicMessage m) {
            return new AdConfigResp(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdConfigResp, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected AdConfigResp wrap(DynamicMessage m) {
                return new AdConfigResp(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }

    public static final class AdConfigItem extends PbMessage<AdConfigItem> {
        private static final Descriptors.Descriptor TYPE = FILE.findMessageTypeByName("AdConfigItem");
        private static final AdConfigItem DEFAULT = new AdConfigItem(DynamicMessage.getDefaultInstance(TYPE));

        private AdConfigItem(DynamicMessage m) {
            super(m);
        }

        public static AdConfigItem getDefaultInstance() {
            return DEFAULT;
        }

        public String getSourceType() {
            return getString("sourceType");
        }

        public String getAdId() {
            return getString("adId");
        }

        public int getPriority() {
            return getInt("priority");
        }

        public int getWeight() {
            return getInt("weight");
        }

        public int getAdType() {
            return getInt("adType");
        }

        public double getEcpm() {
            return getDouble("ecpm");
        }

        public int getBidMode() {
            return getInt("bidMode");
        }

        @Override
        protected AdConfigItem wrap(DynamicMessage m) {
            return new AdConfigItem(m);
        }

        @Override
        protected Builder builder() {
            return new Builder();
        }

        public static final class Builder extends PbBuilder<AdConfigItem, Builder> {
            private Builder() {
                super(TYPE);
            }

            @Override
            protected AdConfigItem wrap(DynamicMessage m) {
                return new AdConfigItem(m);
            }

            @Override
            protected Builder create() {
                return new Builder();
            }
        }
    }
}
