package com.zallavik.corelib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.zallavik.home.entity.BannerInfo;
import com.zallavik.home.entity.ProductEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserUtilTest {

    @Test
    public void fullScreenAdBodyParsesIntoBannerInfo() {
        // /ad/full_screen 的响应体：id 为数字
        String body = "{\"code\":1,\"msg\":\"\",\"data\":{\"id\":201,\"style_type\":1,\"title\":\"开屏活动\","
                + "\"image_url\":\"http://127.0.0.1/img/ad201.png\",\"redirect_type\":3,"
                + "\"redirect_url\":\"http://m.shop.example/invite/inviteIndex\",\"need_login\":1}}";
        BannerInfo info = JsonParserUtil.fromJson(StringUtil.decode(body), BannerInfo.class);
        assertEquals(1, info.getCode());
        ProductEntity ad = info.getData();
        assertEquals("201", String.valueOf(ad.getId()));
        assertEquals(1, ad.getStyle_type());
        assertEquals("http://127.0.0.1/img/ad201.png", ad.getImage_url());
        assertEquals(3, ad.getRedirect_type());
        assertEquals("http://m.shop.example/invite/inviteIndex", ad.getRedirect_url());
        assertEquals(1, ad.getNeed_login());
        assertNull(JsonParserUtil.fromJson(StringUtil.decode(""), BannerInfo.class));
    }
}
