/*
 * Request body for a delete: a table name and a filter map, where only the filter is marked
 * @NotNull and Lombok supplies accessors, constructors and a builder.
 */
package com.teltarex.commonapi.entity;

import java.io.Serializable;
import java.util.Map;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 删除入参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class DeleteReq implements Serializable {
    private String table;

    @NotNull(message = "'filter' 不能为空")
    private Map<String, Object> filter;
}
