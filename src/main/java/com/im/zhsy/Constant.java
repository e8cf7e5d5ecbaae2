/*
 * Holds the app's shared constants: server endpoint strings, integer codes for blocks, pager tabs,
 * list actions, logins, galleries, web clients and share results, preference and broadcast keys,
 * and cache folders on external storage. It also holds a few static helpers that turn those codes
 * into yes/no decisions or into pager codes. The helpers depend only on their arguments and keep
 * no state. getHistoryCatalogByPosition returns PAGER_DATATYPE codes, which are the same kind of
 * code that isForbidCmt tests. The storage paths are computed once, when the class is first
 * loaded.
 */
package com.im.zhsy;

import android.os.Environment;

public class Constant {
	//Server URL
	public static final String URL_NEWS="http://app.portal.example/appapi/index.php";
	/**
	 * Points at the same address as URL_NEWS, so changing URL_NEWS changes this one too.
	 */
	public static final String URL_IMAGE_LIST=URL_NEWS;
	public static final String URL_APPVERSION="http://app.portal.example/appapi/qcw_version.php";
	public static final String URL_PAY="http://ly.portal.example/pay/index.php";
	public static final String URL_ADS="http://ly.portal.example/appapi/shiyan_adv.php";
	
	/**
	 * Begins with '&', so appending it makes a valid query only when the target URL already has a
	 * '?' part.
	 */
	public static final String URL_VERSION="&os=android&version=3.0";
	
	//news
	public static final String COMMENT_CATALOG_NEWS="YOUR_CHANGYAN_APP_ID";
	public static final String URL_COMMENT_LIST="http://changyan.sohu.com/api/2/topic/comments";
	public static final String URL_POST_COMMENT="http://changyan.sohu.com/api/2/comment/submit";
	
	//baoliao
	public static final String URL_WZ_DETAIL="http://baoliao.portal.example/appapi/gs_android_show.php";
	public static final String URL_WZ_LIST="http://zwhd.shiyan.gov.cn/gzhd/api/app_list.asp";
	public static final String URL_WZ_REPLY="http://baoliao.portal.example/appapi/gs_android_wzhf.php";
	public static final String URL_PARTMENT_LIST="http://baoliao.portal.example/appapi/gs_android_danwei.php";
	public static final String URL_WZ_POST="http://baoliao.portal.example/appapi/gs_android_submit.php";
	public static final String URL_WZ_COMPANY_LOGIN="http://baoliao.portal.example/appapi/gs_android_login.php";
	public static final String URL_WZ_PERSON_LOGIN="http://baoliao.portal.example/appapi/gs_android_userlogin.php";
	public static final String URL_WZ_REGISTER="http://baoliao.portal.example/appapi/gs_android_reg.php";
	public static final String URL_WZ_POSTCMT="http://baoliao.portal.example/appapi/gs_android_comment.php";
	
	//bbs
	public static final String URL_BBS_HOT="http://bbs.portal.example/appapi/gs_android_smalltt.php";
	public static final String URL_BBS_HOTIMAGE="http://bbs.portal.example/appapi/gs_android_bigtt.php";
	public static final String URL_BBS_NEW="http://bbs.portal.example/appapi/gs_android_update.php";
	public static final String URL_BBS_BLOCKLIST="http://bbs.portal.example/appapi/gs_android_forums.php";
	public static final String URL_BBS_ACT="http://bbs.portal.example/appapi/gs_android_activitythreads.php";
	public static final String URL_BBS_DETAIL="http://bbs.portal.example/appapi/gs_android_topicinfo.php";
	public static final String URL_BBS_SELF="http://bbs.portal.example/bbsapi/mytopic.php";
	public static final String URL_BBS_POST="http://bbs.portal.example/bbsapi/topicpost.php";
	/**
	 * Already carries a query string, so any further parameters must be joined with '&', not '?'.
	 */
	public static final String URL_BBS_LOGIN="http://bbs.portal.example/bbsapi/login.php?type=onlinedo";
	
	//activities and user
	public static final String URL_ACT_LIST="http://ly.portal.example/appapi/activity_list.php";
	public static final String URL_USER_LOGIN="http://ly.portal.example/muserapi/user_login.php";
	public static final String URL_USER_VERIFY="http://ly.portal.example/muserapi/user_modify.php";
	public static final String URL_USER_TASK_OPT="http://ly.portal.example/muserapi/user_task_exchange.php";
	
	//movie
	public static final String URL_MOVIE_FAN_LIST="http://ly.portal.example/api/movie_pinlun.php";
	public static final String URL_MOVIE_NEWS_LIST="http://ly.portal.example/api/movie_list.php";
	public static final String URL_MOVIE_NEWS_DETAIL="http://ly.portal.example/api/movie_show.php";
	public static final String URL_MOVIE_THEATRE_LIST="http://ly.portal.example/api/movie_company_list.php";
	public static final String URL_MOVIE_THEATE_DETAIL="http://ly.portal.example/api/movie_company_info.php";
	public static final String URL_MOVIE_CMT="http://ly.portal.example/api/movie_pinlun_write.php";
	
	//zt
	public static final String URL_ZT_LIST="http://zt.portal.example/api/appapi/zt_list.php";
	public static final String URL_ZT_INFOLIST="http://zt.portal.example/api/appapi/zt_info.php";
	
	public static final String PUSH_CONFIG="push_config";
	public static final String USERLOGINED="user_logined";
	
	public static final String BBSUSER="bbs_user";
	/**
	 * Block type codes, passed as the type argument of getHistoryCatalogByPosition; only NEWS and
	 * PICTURE have position mappings there, and every other block type yields -1.
	 */
	public static final int BLOCK_TYPE_NEWS=0;
	public static final int BLOCK_TYPE_PICTURE=1;
	public static final int BLOCK_TYPE_WZ=2;
	public static final int BLOCK_TYPE_BBS=3;
	public static final int BLOCK_TYPE_MOVIE=4;
	
	/**
	 * Pager data type codes returned by getHistoryCatalogByPosition; isForbidCmt treats GOVERMENT
	 * (9) and ZT (11) specially.
	 */
	public static final int PAGER_DATATYPE_LOCAL=0;
	public static final int PAGER_DATATYPE_CURRENT=1;
	public static final int PAGER_DATATYPE_GALLERY=2;
	public static final int PAGER_DATATYPE_HISTORY=3;
	public static final int PAGER_DATATYPE_BAOLIAO=4;
	public static final int PAGER_DATATYPE_SHOP=5;
	public static final int PAGER_DATATYPE_MOVIE=6;
	public static final int PAGER_DATATYPE_JOB=7;
	public static final int PAGER_DATATYPE_PERSON=8;
	public static final int PAGER_DATATYPE_GOVERMENT=9;
	public static final int PAGER_DATATYPE_PERIPHERY=10;
	public static final int PAGER_DATATYPE_ZT=11;
	public static final int PAGER_DATATYPE_VEDIO=12;
	public static final int PAGER_DATATYPE_QG=13;
	public static final int PAGER_DATATYPE_HOTPIC=14;
	public static final int PAGER_DATATYPE_LOCALPIC=15;
	public static final int PAGER_DATATYPE_CITY=16;
	public static final int PAGER_DATATYPE_FUNPIC=17;
	public static final int PAGER_DATATYPE_BBSHOT=18;
	public static final int PAGER_DATATYPE_BBS=19;
	public static final int PAGER_DATATYPE_BBSACT=20;
	public static final int PAGER_DATATYPE_BBSSELF=21;
	public static final int PAGER_DATATYPE_STARPIC=16;
	
	public static final int LIST_ACTION_INIT=1;
	public static final int LIST_ACTION_REFRESH=2;
	public static final int LIST_ACTION_LOADMORE=3;
	
	public static final int USERLOGIN_TYPE_WZ_PERSON=0;
	public static final int USERLOGIN_TYPE_WZ_COMPANY=1;
	public static final int USERLOGIN_TYPE_BBS=2;
	
	public static final int WEB_PAGE_DATATYPE_NEWS=0;
	public static final int WEB_PAGE_DATATYPE_COMMENT=1;
	
	public static final int FAVORITE_TYPE_NEWS=0;
	public static final int FAVORITE_TYPE_GALLERY=1;
	public static final int FAVORITE_TYPE_SCT=2;
	public static final int FAVORITE_TYPE_ZMY=3;
	
	/**
	 * Gallery type codes; isGalleryWithShare returns true only for NEWSTOP (1) and PICTURE (2).
	 */
	public static final int IMAGE_GALLERY_TYPE_NEWSTOP=1;
	public static final int IMAGE_GALLERY_TYPE_PICTURE=2;
	public static final int IMAGE_GALLERY_TYPE_THEATRE=3;
	public static final int IMAGE_GALLERY_TYPE_MOVIENEWS=4;
	
	public static final int LOCAL_WEB_TYPE_PHONEBOOK=3;
	public static final int LOCAL_WEB_TYPE_CDATA=153;
	
	/**
	 * Web client type codes; isWebWithShare returns true only for ACT_ZMY (3) and ACT_SCT (4).
	 */
	public static final int WEB_CLIENT_TYPE_AD=0;
	public static final int WEB_CLIENT_TYPE_QCWS=1;
	public static final int WEB_CLIENT_TYPE_ZT=2;
	public static final int WEB_CLIENT_TYPE_ACT_ZMY=3;
	public static final int WEB_CLIENT_TYPE_ACT_SCT=4;
	public static final int WEB_CLIENT_TYPE_TELBOOK=5;
	public static final int WEB_CLIENT_TYPE_HSH=6;
	public static final int WEB_CLIENT_TYPE_ORDER=7;
	public static final int WEB_CLIENT_TYPE_PAY=8;
	
	/**
	 * Result codes for share flows, split into the authorisation step (0 to 2) and the share step
	 * (3 to 5), each with error, cancel and complete outcomes.
	 */
	public static final int SHARE_MSGTYPE_AUTHUIERROR=0;
	public static final int SHARE_MSGTYPE_AUTHCANCEL=1;
	public static final int SHARE_MSGTYPE_AUTHCOMPLETE=2;
	public static final int SHARE_MSGTYPE_SHAREERROR=3;
	public static final int SHARE_MSGTYPE_SHARECANCEL=4;
	public static final int SHARE_MSGTYPE_SHARECOMPLETE=5;
	
	public static final String SEARCH_HISTORY="search_history";
	/**
	 * Broadcast action strings are prefixed with the package name, so receivers must match the
	 * full string.
	 */
	public static final String BROADCAST_TYPE_SEARCH="com.im.zhsy.search";
	
	public static final String BBSBLOCK="bbs_block";
	public static final String BROADCAST_BBS_ADD_BLOCK="com.im.zhsy.bbs.add_block";
	public static final String BROADCAST_BBS_USER_LOGIN="com.im.zhsy.bbs.userlogin";
	
	public static final String IMAGETYPE_LOCAL="local";
	public static final String IMAGETYPE_HOT="hot";
	public static final String IMAGETYPE_STAR="star";
	public static final String IMAGETYPE_FUN="intriguing";
	
	public static final String NEWSTYPE_LOCAL="local";
	public static final String NEWSTYPE_CIYT="city";
	public static final String NEWSTYPE_CURRENT="current";
	public static final String NEWSTYPE_MOOD="mood";
	public static final String NEWSTYPE_DECRYPTION="decryption";
	public static final String NEWSTYPE_MOVIE="movie";
	public static final String NEWSTYPE_ENTERTAINMENT="entertainment";
	public static final String NEWSTYPE_GOVERNMENT="government";
	public static final String NEWSTYPE_PERIPHERY="periphery";
	public static final String NEWSTYPE_SHOP="shopping";
	public static final String NEWSTYPE_VEDIO="video";
	
	public static final String CONFIG="app_config";
	public static final String CONFIG_UPDATE="update";
	
	public static final String FAVORITE="favorite";
	
	public static final String WZPERSONUSER="wz_person_user";
	public static final String WZCOMPANYUSER="wz_company_user";
	
	/**
	 * Read once during class initialisation. Every cache path below is built from it by
	 * concatenation and ends in '/', e.g. UPLOAD_CACHE_PATH is SDCRAD + "/zhsy/Portrait/Upload/",
	 * a subfolder of POST_CACHE_PATH.
	 */
	public final static String SDCRAD=Environment.getExternalStorageDirectory().getAbsolutePath();
	public final static String CACHE_PATH=SDCRAD+"/zhsy/";
	public final static String UPDATE_CACHE_PATH=CACHE_PATH+"update/";
	public final static String POST_CACHE_PATH=CACHE_PATH+"Portrait/";
	public final static String UPLOAD_CACHE_PATH=CACHE_PATH+"Portrait/Upload/";
	
	public static final int APP_SHARETYPE_TENCENT=0;
	public static final int APP_SHARETYPE_SINA=1;
	
	/**
	 * Returns true when comments must be disabled. GOVERMENT and ZT pages block comments whatever
	 * the flag says; any other type follows the flag. Example: type 0 with isAllowCmt true gives
	 * false, type 9 with isAllowCmt true gives true, and type 0 with isAllowCmt false gives true.
	 */
	public static boolean isForbidCmt(int type,boolean isAllowCmt)
	{
		boolean rel=false;
		if(type==PAGER_DATATYPE_GOVERMENT || type==PAGER_DATATYPE_ZT || !isAllowCmt)
		{
			rel=true;
		}
		return rel;
	}
	
	/**
	 * Only the news-top and picture galleries offer sharing; theatre (3), movie news (4) and any
	 * unknown value return false.
	 */
	public static boolean isGalleryWithShare(int type)
	{
		if(type==IMAGE_GALLERY_TYPE_PICTURE || type==IMAGE_GALLERY_TYPE_NEWSTOP)
		{
			return true;
		}
		return false;
	}
	
	/**
	 * The switch has no default, so every code except the two activity types falls through to
	 * false.
	 */
	public static boolean isWebWithShare(int webType)
	{
		switch(webType)
		{
			case WEB_CLIENT_TYPE_ACT_SCT:
			case WEB_CLIENT_TYPE_ACT_ZMY:
				return true;
		}
		return false;
	}
	
	/**
	 * Maps a tab position inside a block to a pager data type code, using an outer switch on the
	 * block type and an inner switch on the position. Example: BLOCK_TYPE_NEWS with position 3
	 * gives PAGER_DATATYPE_HISTORY (3), and BLOCK_TYPE_PICTURE with position 0 gives
	 * PAGER_DATATYPE_HOTPIC (14).
	 */
	public static int getHistoryCatalogByPosition(int position,int type)
	{
		// -1 is the "no catalog" result; it is returned for unmapped block types and for
		// out-of-range or negative positions, and no PAGER_DATATYPE constant is negative.
		int catalog=-1;
		switch(type)
		{
			case Constant.BLOCK_TYPE_NEWS:
			    // News tabs run from position 0 to 8, and tab order differs from code order. For
			    // example, position 1 maps to GOVERMENT (9), and position 2 maps to CURRENT (1).
			    switch(position)
			    {
			    	case 0:
			    		catalog=PAGER_DATATYPE_LOCAL;
			    		break;
			    	case 1:
			    		catalog=PAGER_DATATYPE_GOVERMENT;
			    		break;
			    	case 2:
			    		catalog=PAGER_DATATYPE_CURRENT;
			    		break;
			    	case 3:
			    		catalog=PAGER_DATATYPE_HISTORY;
			    		break;
			    	case 4:
			    		catalog=PAGER_DATATYPE_VEDIO;
			    		break;
			    	case 5:
			    		catalog=PAGER_DATATYPE_QG;
			    		break;
			    	case 6:
			    		catalog=PAGER_DATATYPE_CITY;
			    		break;
			    	case 7:
			    		catalog=PAGER_DATATYPE_PERIPHERY;
			    		break;
			    	case 8:
			    		catalog=PAGER_DATATYPE_ZT;
			    		break;
			    	default:
			    		break;
			    }
			    break;
			case Constant.BLOCK_TYPE_PICTURE:
				// Picture tabs run from position 0 to 3, and any other position leaves catalog at
				// -1.
				switch(position)
				{
					case 0:
						catalog=PAGER_DATATYPE_HOTPIC;
						break;
					case 1:
						catalog=PAGER_DATATYPE_LOCALPIC;
						break;
					case 2:
						catalog=PAGER_DATATYPE_STARPIC;
						break;
					case 3:
						catalog=PAGER_DATATYPE_FUNPIC;
						break;
					default:
						break;
				}
				break;
			default:
				break;
		}
		return catalog;
	}
}
