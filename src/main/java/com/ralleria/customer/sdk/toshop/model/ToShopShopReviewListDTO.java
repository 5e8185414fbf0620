/*
 * Holds one page of shop reviews together with a next_key string and a header block. The header
 * carries the overall score, the five per-score rates and a list of query keys.
 */
package com.ralleria.customer.sdk.toshop.model;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class ToShopShopReviewListDTO implements Serializable {
    public ReviewTopDTO review_top;
    public String next_key;
    public List<ToShopReviewDTO> review_list;

    @Keep
    public static class ReviewTopDTO implements Serializable {
        public ToShopScoreRateDTO shop_score_rate;
        public float shop_score;
        public List<QueryKeyKeysDTO> query_key_keys;

        @Keep
        public static class QueryKeyKeysDTO implements Serializable {
            public String query_key_name;
            public String query_key;

            /**
             * Two entries are equal when their query_key strings match, even if their names
             * differ, and two null keys also count as equal. The exact class check means a
             * subclass instance is never equal to one of this class.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || QueryKeyKeysDTO.class != o.getClass()) return false;
                QueryKeyKeysDTO queryKeyKeysDTO = (QueryKeyKeysDTO) o;
                return Objects.equals(query_key, queryKeyKeysDTO.query_key);
            }

            /**
             * Built from query_key alone to match equals, so a HashSet or HashMap treats entries
             * that share a key as one.
             */
            @Override
            public int hashCode() {
                return Objects.hash(query_key);
            }
        }
    }
}
