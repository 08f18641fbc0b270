/*
 * Gathers layout view ids under two nested holder classes, one per name prefix: Id for the
 * userinfo_ ids and DaKaIds for the daka_ ids. Each field copies the R.id value of the same name
 * from the mitv R class, so code can reach these ids through ResourceIds without naming R itself.
 * Nothing is computed; the values are read when each nested class is initialized. A field here
 * compiles only while the layouts still define an id of that name, so renaming or removing a view
 * id means editing the matching line here as well.
 */
package com.example.administrator.game;

import com.example.administrator.game.mitv.R;

/** View ids by screen; each name refers to the R.id of the same name. */
public final class ResourceIds {

    /**
     * The private constructor keeps the class from being instantiated; it serves only as a
     * namespace for the two nested holders.
     */
    private ResourceIds() {
    }

    /**
     * Ids whose names start with userinfo_, listed in plain string order of their names rather
     * than grouped by screen area.
     */
    public static final class Id {
        public static final int userinfo_age = R.id.userinfo_age;
        /**
         * bjzl and bjzl_shouzhi form a base-plus-shouzhi pair; the same pattern repeats below for
         * the ten numbered ryjb slots.
         */
        public static final int userinfo_bjzl = R.id.userinfo_bjzl;
        public static final int userinfo_bjzl_shouzhi = R.id.userinfo_bjzl_shouzhi;
        /**
         * The four cl_ ids end in jbzl, ryjb, sz and xxbg, the same parts that open the jbzl,
         * ryjb, sz and xxbg groups further down.
         */
        public static final int userinfo_cl_jbzl = R.id.userinfo_cl_jbzl;
        public static final int userinfo_cl_ryjb = R.id.userinfo_cl_ryjb;
        public static final int userinfo_cl_sz = R.id.userinfo_cl_sz;
        public static final int userinfo_cl_xxbg = R.id.userinfo_cl_xxbg;
        /**
         * Five groups share one shape, one pic id and three xing ids each: csbk, gcjy, kjtx, ljtl
         * and sstj, with other names between them only because of the alphabetical order.
         */
        public static final int userinfo_csbk_pic = R.id.userinfo_csbk_pic;
        public static final int userinfo_csbk_xing1 = R.id.userinfo_csbk_xing1;
        public static final int userinfo_csbk_xing2 = R.id.userinfo_csbk_xing2;
        public static final int userinfo_csbk_xing3 = R.id.userinfo_csbk_xing3;
        public static final int userinfo_gcjy_pic = R.id.userinfo_gcjy_pic;
        public static final int userinfo_gcjy_xing1 = R.id.userinfo_gcjy_xing1;
        public static final int userinfo_gcjy_xing2 = R.id.userinfo_gcjy_xing2;
        public static final int userinfo_gcjy_xing3 = R.id.userinfo_gcjy_xing3;
        public static final int userinfo_head = R.id.userinfo_head;
        public static final int userinfo_jbzl = R.id.userinfo_jbzl;
        public static final int userinfo_jbzl_bj = R.id.userinfo_jbzl_bj;
        public static final int userinfo_kjtx_pic = R.id.userinfo_kjtx_pic;
        public static final int userinfo_kjtx_xing1 = R.id.userinfo_kjtx_xing1;
        public static final int userinfo_kjtx_xing2 = R.id.userinfo_kjtx_xing2;
        public static final int userinfo_kjtx_xing3 = R.id.userinfo_kjtx_xing3;
        public static final int userinfo_ljtl_pic = R.id.userinfo_ljtl_pic;
        public static final int userinfo_ljtl_xing1 = R.id.userinfo_ljtl_xing1;
        public static final int userinfo_ljtl_xing2 = R.id.userinfo_ljtl_xing2;
        public static final int userinfo_ljtl_xing3 = R.id.userinfo_ljtl_xing3;
        public static final int userinfo_name = R.id.userinfo_name;
        public static final int userinfo_ryjb = R.id.userinfo_ryjb;
        public static final int userinfo_ryjb_bj = R.id.userinfo_ryjb_bj;
        /**
         * The numbered ryjb ids run from 1 to 10 in three sets, pic, shouzhi and tv; since the
         * list is sorted as text, each set places 10 right after 1, so pic10 sits between pic1 and
         * pic2.
         */
        public static final int userinfo_ryjb_pic1 = R.id.userinfo_ryjb_pic1;
        public static final int userinfo_ryjb_pic10 = R.id.userinfo_ryjb_pic10;
        public static final int userinfo_ryjb_pic2 = R.id.userinfo_ryjb_pic2;
        public static final int userinfo_ryjb_pic3 = R.id.userinfo_ryjb_pic3;
        public static final int userinfo_ryjb_pic4 = R.id.userinfo_ryjb_pic4;
        public static final int userinfo_ryjb_pic5 = R.id.userinfo_ryjb_pic5;
        public static final int userinfo_ryjb_pic6 = R.id.userinfo_ryjb_pic6;
        public static final int userinfo_ryjb_pic7 = R.id.userinfo_ryjb_pic7;
        public static final int userinfo_ryjb_pic8 = R.id.userinfo_ryjb_pic8;
        public static final int userinfo_ryjb_pic9 = R.id.userinfo_ryjb_pic9;
        /**
         * shouzhi1 to shouzhi10 use the same ten numbers as the pic set, so slot n has one pic,
         * one shouzhi and one tv id.
         */
        public static final int userinfo_ryjb_shouzhi1 = R.id.userinfo_ryjb_shouzhi1;
        public static final int userinfo_ryjb_shouzhi10 = R.id.userinfo_ryjb_shouzhi10;
        public static final int userinfo_ryjb_shouzhi2 = R.id.userinfo_ryjb_shouzhi2;
        public static final int userinfo_ryjb_shouzhi3 = R.id.userinfo_ryjb_shouzhi3;
        public static final int userinfo_ryjb_shouzhi4 = R.id.userinfo_ryjb_shouzhi4;
        public static final int userinfo_ryjb_shouzhi5 = R.id.userinfo_ryjb_shouzhi5;
        public static final int userinfo_ryjb_shouzhi6 = R.id.userinfo_ryjb_shouzhi6;
        public static final int userinfo_ryjb_shouzhi7 = R.id.userinfo_ryjb_shouzhi7;
        public static final int userinfo_ryjb_shouzhi8 = R.id.userinfo_ryjb_shouzhi8;
        public static final int userinfo_ryjb_shouzhi9 = R.id.userinfo_ryjb_shouzhi9;
        /**
         * The tv set closes the ten slots; an eleventh slot would need a new pic, shouzhi and tv
         * line to keep the three sets aligned.
         */
        public static final int userinfo_ryjb_tv1 = R.id.userinfo_ryjb_tv1;
        public static final int userinfo_ryjb_tv10 = R.id.userinfo_ryjb_tv10;
        public static final int userinfo_ryjb_tv2 = R.id.userinfo_ryjb_tv2;
        public static final int userinfo_ryjb_tv3 = R.id.userinfo_ryjb_tv3;
        public static final int userinfo_ryjb_tv4 = R.id.userinfo_ryjb_tv4;
        public static final int userinfo_ryjb_tv5 = R.id.userinfo_ryjb_tv5;
        public static final int userinfo_ryjb_tv6 = R.id.userinfo_ryjb_tv6;
        public static final int userinfo_ryjb_tv7 = R.id.userinfo_ryjb_tv7;
        public static final int userinfo_ryjb_tv8 = R.id.userinfo_ryjb_tv8;
        public static final int userinfo_ryjb_tv9 = R.id.userinfo_ryjb_tv9;
        public static final int userinfo_sc = R.id.userinfo_sc;
        public static final int userinfo_sstj_pic = R.id.userinfo_sstj_pic;
        public static final int userinfo_sstj_xing1 = R.id.userinfo_sstj_xing1;
        public static final int userinfo_sstj_xing2 = R.id.userinfo_sstj_xing2;
        public static final int userinfo_sstj_xing3 = R.id.userinfo_sstj_xing3;
        /**
         * The sz group holds nine ids, from userinfo_sz itself through userinfo_sz_zh.
         */
        public static final int userinfo_sz = R.id.userinfo_sz;
        public static final int userinfo_sz_bb = R.id.userinfo_sz_bb;
        public static final int userinfo_sz_bj = R.id.userinfo_sz_bj;
        public static final int userinfo_sz_fwxy = R.id.userinfo_sz_fwxy;
        public static final int userinfo_sz_sz = R.id.userinfo_sz_sz;
        public static final int userinfo_sz_ysxy = R.id.userinfo_sz_ysxy;
        /**
         * yykz is also the prefs key under which MyApplication keeps soundEnabled; the two are
         * tied only by that shared string.
         */
        public static final int userinfo_sz_yykz = R.id.userinfo_sz_yykz;
        public static final int userinfo_sz_yykz_sz = R.id.userinfo_sz_yykz_sz;
        public static final int userinfo_sz_zh = R.id.userinfo_sz_zh;
        public static final int userinfo_xb_pic = R.id.userinfo_xb_pic;
        public static final int userinfo_xingbi = R.id.userinfo_xingbi;
        /**
         * The xxbg group has twelve ids including userinfo_xxbg itself; left, right and viewpager
         * sit among the rest purely by alphabetical order.
         */
        public static final int userinfo_xxbg = R.id.userinfo_xxbg;
        public static final int userinfo_xxbg_bc = R.id.userinfo_xxbg_bc;
        public static final int userinfo_xxbg_bj = R.id.userinfo_xxbg_bj;
        public static final int userinfo_xxbg_dtpjys = R.id.userinfo_xxbg_dtpjys;
        public static final int userinfo_xxbg_left = R.id.userinfo_xxbg_left;
        public static final int userinfo_xxbg_nlpg_pic = R.id.userinfo_xxbg_nlpg_pic;
        public static final int userinfo_xxbg_nlpg_rv = R.id.userinfo_xxbg_nlpg_rv;
        public static final int userinfo_xxbg_nlzs = R.id.userinfo_xxbg_nlzs;
        public static final int userinfo_xxbg_right = R.id.userinfo_xxbg_right;
        public static final int userinfo_xxbg_viewpager = R.id.userinfo_xxbg_viewpager;
        public static final int userinfo_xxbg_xxsc = R.id.userinfo_xxbg_xxsc;
        public static final int userinfo_xxbg_zql = R.id.userinfo_xxbg_zql;
        public static final int userinfo_zhxx = R.id.userinfo_zhxx;
    }

    /**
     * Ids whose names start with daka_: a bj id, five cl ids, a hsv id, a jinbi id and a grid of
     * fifteen pic ids.
     */
    public static final class DaKaIds {
        public static final int daka_bj = R.id.daka_bj;
        /**
         * cl1 to cl5 are numbered to match the first digit of the pic ids below.
         */
        public static final int daka_cl1 = R.id.daka_cl1;
        public static final int daka_cl2 = R.id.daka_cl2;
        public static final int daka_cl3 = R.id.daka_cl3;
        public static final int daka_cl4 = R.id.daka_cl4;
        public static final int daka_cl5 = R.id.daka_cl5;
        public static final int daka_hsv = R.id.daka_hsv;
        public static final int daka_jinbi = R.id.daka_jinbi;
        /**
         * Each pic id carries two digits: the first, 1 to 5, matches a cl number and the second, 1
         * to 3, counts within it, so pic31, pic32 and pic33 share the 3 of cl3, and five times
         * three gives the fifteen ids.
         */
        public static final int daka_pic11 = R.id.daka_pic11;
        public static final int daka_pic12 = R.id.daka_pic12;
        public static final int daka_pic13 = R.id.daka_pic13;
        public static final int daka_pic21 = R.id.daka_pic21;
        public static final int daka_pic22 = R.id.daka_pic22;
        public static final int daka_pic23 = R.id.daka_pic23;
        public static final int daka_pic31 = R.id.daka_pic31;
        public static final int daka_pic32 = R.id.daka_pic32;
        public static final int daka_pic33 = R.id.daka_pic33;
        public static final int daka_pic41 = R.id.daka_pic41;
        public static final int daka_pic42 = R.id.daka_pic42;
        public static final int daka_pic43 = R.id.daka_pic43;
        public static final int daka_pic51 = R.id.daka_pic51;
        public static final int daka_pic52 = R.id.daka_pic52;
        public static final int daka_pic53 = R.id.daka_pic53;
    }
}
