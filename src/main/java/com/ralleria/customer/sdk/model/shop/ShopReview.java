/*
 * Gson-mapped model of a shop's reviews: a list of single reviews plus the shop's overall score,
 * with nested types for translated texts, the score, and a rating header with its filter tabs.
 * Fields marked with @SerializedName take a JSON key that differs from the field name. Other
 * fields bind to keys spelled like the field name under Gson's default naming. Every type is
 * Serializable, so a whole review page can be stored or passed as one object.
 */
package com.ralleria.customer.sdk.model.shop;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShopReview implements Serializable {
    /**
     * Gson leaves this null when the key is absent, so callers must check for null before
     * iterating.
     */
    private List<ReviewsBean> reviews;
    private ScoreBean score;

    public List<ReviewsBean> getReviews() {
        return reviews;
    }

    public ScoreBean getScore() {
        return score;
    }

    public void setReviews(List<ReviewsBean> reviews) {
        this.reviews = reviews;
    }

    public void setScore(ScoreBean score) {
        this.score = score;
    }

    /**
     * Translated copies of the four free texts in ReviewsBean. Each key is the original key with
     * "_translate" appended, e.g. "shop_review" becomes "shop_review_translate" and
     * "additional_comment" becomes "additional_comment_translate".
     */
    public static class ReviewTrans implements Serializable {
        @SerializedName("shop_review_translate")
        public String shopReviewTrans;
        @SerializedName("additional_shop_comment_translate")
        public String shopAddReviewTrans;
        @SerializedName("user_review_translate")
        public String userReviewTrans;
        @SerializedName("additional_comment_translate")
        public String userAddReviewTrans;
    }

    /**
     * One review, mixing private fields behind getters and setters with public fields read
     * directly. Primitive fields stay 0 or false when their key is missing.
     */
    public static class ReviewsBean implements Serializable {
        /**
         * rating : 0
         * user_review :
         * id : 8
         * score : 5
         */
        private String create_time;
        private String phone_number;
        /**
         * Kept as a String even though score beside it is an int, so numeric use needs parsing.
         */
        private String rating;
        private String user_review;
        private int id;
        private int score;

        /**
         * Bound from the "is_like" key by its field name; false when absent.
         */
        public boolean is_like;

        /**
         * Count from "like_count"; 0 when absent.
         */
        @SerializedName("like_count")
        public int like;
        //商户回复
        @SerializedName("shop_review")
        public String shopReply;
        //商户追评
        @SerializedName("additional_shop_comment")
        public String shopReplyAdd;
        //追评时间
        @SerializedName("user_add_time")
        public String userAddTime;
        //用户追问
        @SerializedName("additional_comment")
        public String userAdd;

        //头像
        public String head_icon;
        /**
         * Both lists bind by field name and stay null when their key is missing, unlike an empty
         * list.
         */
        public List<String> items_good;
        public List<String> images;
        /**
         * Images attached to the follow-up, kept apart from images.
         */
        @SerializedName("additional_image")
        public List<String> addImages;
        public String review_time;


        public boolean showTrans;
        public ReviewTrans transData;

        public int getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getRating() {
            return rating;
        }

        public int getScore() {
            return score;
        }

        public String getUser_review() {
            return user_review;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUser_review(String user_review) {
            this.user_review = user_review;
        }
    }

    /**
     * Overall score. Each rating has a float value and a separate preformatted text, and nothing
     * here derives one from the other.
     */
    public static class ScoreBean implements Serializable {

        /**
         * avg : 4.0
         * package : 4.0
         * taste : 4.0
         */

        private float avg;
        /**
         * package is a Java keyword, so the "package" key has to be mapped onto a differently
         * named field.
         */
        @SerializedName("package")
        private float service_attitude;
        /**
         * Read and written through getPackageText and setPackageText, not through
         * service_attitude-named accessors.
         */
        @SerializedName("package_text")
        private String service_attitude_text;
        private String avg_text;
        private float taste;
        private String taste_text;

        public float getAvg() {
            return avg;
        }

        public float getService_attitude() {
            return service_attitude;
        }

        public String getTasteText() {
            return taste_text;
        }

        public String getAvgText() {
            return avg_text;
        }

        public String getPackageText() {
            return service_attitude_text;
        }

        public float getTaste() {
            return taste;
        }

        public void setAvg(float avg) {
            this.avg = avg;
        }

        public void setService_attitude(float service_attitude) {
            this.service_attitude = service_attitude;
        }

        public void setTasteText(String taste_text) {
            this.taste_text = taste_text;
        }

        public void setAvgText(String avg_text) {
            this.avg_text = avg_text;
        }

        public void setPackageText(String service_attitude_text) {
            this.service_attitude_text = service_attitude_text;
        }

        public void setTaste(float taste) {
            this.taste = taste;
        }
    }

    /**
     * filter_text : [{"text":"Good food","page_args":1,"empty_tip":"No reviews for food yet"},{"text":"Good rider","page_args":2,"empty_tip":"No reviews for rider yet"},{"text":"Food and rider feedback","page_args":3,"empty_tip":"No reviews for food and rider yet"},{"text":"Tips and suggestions","page_args":4,"empty_tip":"No suggestions and tips yet"}]
     * score : {"avg_text":"Total : 4.6 ","package_text":"Rider : 5.0","taste_text":"Food : 4.0"}
     */

    public static class RateHeader implements Serializable {
        /**
         * The header's score carries only text values in the sample above, so its float fields
         * would stay 0.
         */
        public ScoreBean score;
        public List<RateFilter> filter_text;


    }

    /**
     * One filter tab. page_args is the value tied to the tab, and empty_tip is the text for a tab
     * with no results.
     */
    public static class RateFilter implements Serializable {
        /**
         * text : Good food
         * page_args : 1
         * empty_tip : No reviews for food yet
         */
        public String text;
        /**
         * The initializer runs because Gson builds this class through its no-argument constructor,
         * so a missing "count" key leaves "-1".
         */
        public String count = "-1";
        public int page_args;
        public String empty_tip;
        /**
         * Not annotated, so it binds only to an "isSel" key and is otherwise false.
         */
        public boolean isSel;
    }
}
