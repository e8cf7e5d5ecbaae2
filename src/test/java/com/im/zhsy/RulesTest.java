/*
 * Checks four rules. Login and logout toggle AppInfo's session. Cached answers are stored and
 * cleared under the class's simple name. The request map holds only the set fields. Favourites are
 * stored in the local database once per type and id.
 */
package com.im.zhsy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.im.zhsy.api.ModelToMapUtil;
import com.im.zhsy.beans.BBSUser;
import com.im.zhsy.model.ApiConfigInfo;
import com.im.zhsy.model.BaseRequest;
import com.im.zhsy.model.CollectInfo;
import com.im.zhsy.model.ConfigInfo;
import com.im.zhsy.model.UserInfo;
import com.im.zhsy.util.NewsRecordHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The rules that the jobs rest on: the session and cache, the request map, the local database. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void theSessionAndTheCachedAnswersAreKeptUntilCleared() {
        AppInfo info = AppInfo.getInstance();
        UserInfo user = new UserInfo();
        user.setUid("7");
        info.login(user);
        assertTrue(info.isLogin());
        info.loginout();
        assertFalse(info.isLogin());

        ApiConfigInfo config = new ApiConfigInfo();
        config.setCode(200);
        config.setData(new ConfigInfo());
        config.getData().setWelcometime(42);
        info.saveCacheData(config);
        // The cache key is the class's simple name, the same key that saveCacheData is expected to
        // use for this object.
        ApiConfigInfo cached = (ApiConfigInfo) info.getCacheData(ApiConfigInfo.class.getSimpleName());
        assertEquals(42, cached.getData().getWelcometime());
        info.clearData(ApiConfigInfo.class.getSimpleName());
        assertNull(info.getCacheData(ApiConfigInfo.class.getSimpleName()));
    }

    /** Deleting a stored forum account other than the selected one keeps the selected one selected. */
    @Test
    public void deletingAnotherStoredAccountKeepsTheSelectedOne() {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        for (String name : new String[]{"chechengwy", "paopao", "xiaoyu", "laozhang"}) {
            BBSUser user = new BBSUser();
            user.setUsername(name);
            app.saveBBSLoginInfo(user);
            if (name.equals("xiaoyu")) {
                // Removes index 0 while the third saved name is selected, and expects the
                // selection to stay on that name.
                app.deleteBBSAccount(0);
                assertEquals("xiaoyu", app.getBBSLoginInfo().getUsername());
            }
        }
        app.switchBBSLogin(0);
        app.deleteBBSAccount(2);
        assertEquals("paopao", app.getBBSLoginInfo().getUsername());
    }

    @Test
    public void aRequestSendsOnlyTheFieldsThatWereSet() {
        BaseRequest request = new BaseRequest();
        request.setUid("7");
        request.setPage("2");
        Map<String, String> map = ModelToMapUtil.instance.getMap(request);
        // Only uid and page were set, so the size of two shows that unset fields are left out.
        assertEquals(2, map.size());
        assertEquals("2", map.get("page"));
    }

    @Test
    public void aFavouriteIsStoredOncePerItemAndCanBeRemoved() {
        CollectInfo collect = new CollectInfo();
        collect.setActiontype(12);
        // The id contains single quotes. The assertions below check that it is stored, matched and
        // deleted as that exact text.
        collect.setContentid("1001' or '1'='1");
        collect.setTitle("城区新建三座口袋公园本周开放");
        NewsRecordHelper.saveCollect(collect);
        NewsRecordHelper.saveCollect(collect);
        // Saving the same type and id twice leaves one record.
        assertEquals(1, NewsRecordHelper.findAllCollect().size());
        assertTrue(NewsRecordHelper.isCollect(12, "1001' or '1'='1"));
        // The same type with a different id is not found.
        assertFalse(NewsRecordHelper.isCollect(12, "1002"));
        NewsRecordHelper.deleteCollect(12, "1001' or '1'='1");
        assertFalse(NewsRecordHelper.isCollect(12, "1001' or '1'='1"));
    }
}
