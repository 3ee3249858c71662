/*
 * Request body for a save: a table name plus a map of values to store, and neither field carries a
 * validation constraint.
 */
package com.teltarex.commonapi.entity;

import java.io.Serializable;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 保存入参
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SaveReq implements Serializable {
    private String table;
    private Map<String, Object> saveObj;
}
