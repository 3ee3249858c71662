/*
 * Binds settings under the common-api prefix into a Spring bean that holds a table prefix and a
 * map from table names to field-name lists.
 */
package com.teltarex.commonapi.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ConfigurationProperties(prefix = "common-api")
@Component
public class CommonApiProperties {
    private String tablePrefix = "";

    private Map<String,List<String>> blackTableFieldList;

    public Map<String,List<String>> getBlackTableFieldList(){
        // An unset map comes back as the shared empty, unmodifiable map, so lookups need no null
        // check but writes through it fail.
        return blackTableFieldList==null?Collections.EMPTY_MAP:blackTableFieldList;
    }

}
