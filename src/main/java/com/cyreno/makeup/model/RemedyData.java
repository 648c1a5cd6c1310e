package com.cyreno.makeup.model;

import com.cyreno.makeup.R;
import com.cyreno.makeup.adapters.ModelSub;

import java.util.List;

/**
 * The remedy catalogue, by category id: the position of the category's chip, 2 Face to 7 Body.
 */
public class RemedyData {
    private static final int FIRST_CATEGORY = 2;
    private static final String[][] TITLES = {
            {"Facial Hair Removal", "Uneven Skin Tone", "Glowing Face"},
            {"Long Hair", "Hair Straighten", "Dandruff"},
            {"Eye Lashes Growth", "Dark Circles", "Puffy Eyes"},
            {"Acne", "Dry Skin", "Oily Skin"},
            {"Soft Hands", "Dark Elbows", "Cracked Heels"},
            {"Body Scrub", "Stretch Marks", "Body Odour"}};
    private static final int[][] IMAGES = {
            {R.drawable.face_hair_removal, R.drawable.face_uneven_skintone, R.drawable.face_glow},
            {R.drawable.hair_longhair, R.drawable.hair_straighten, R.drawable.hair_dandruff},
            {R.drawable.eyes_eyelash, R.drawable.eyes_dark_circles, R.drawable.eyes_puffy},
            {R.drawable.skin_acne, R.drawable.skin_dry, R.drawable.skin_oily},
            {R.drawable.arms_soft_hands, R.drawable.arms_dark_elbows, R.drawable.feet_cracked_heels},
            {R.drawable.body_scrub, R.drawable.body_stretch_marks, R.drawable.body_odour}};

    /**
     * Clears list and fills it with the remedies of category id; an id that names no category
     * gives every remedy.
     */
    public void populateSubList(int id, List<Object> list) {
        list.clear();
        int category = id - FIRST_CATEGORY;
        boolean all = category < 0 || category >= TITLES.length;
        for (int c = 0; c < TITLES.length; c++) {
            if (all || c == category) {
                for (int i = 0; i < TITLES[c].length; i++) {
                    list.add(new ModelSub(TITLES[c][i], IMAGES[c][i]));
                }
            }
        }
    }
}
