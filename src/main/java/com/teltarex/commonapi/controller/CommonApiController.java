/*
 * Exposes three POST endpoints that each turn a JSON request naming a table and field maps into
 * one parameterized SQL statement, run through JdbcTemplate, and return the number of affected
 * rows. Table names get the configured prefix. Field names listed for that table in the configured
 * blacklist are refused with a 400. Each call builds its own argument list, and fields appends to
 * it in the same order as the placeholders it writes.
 */
package com.teltarex.commonapi.controller;

import java.util.*;

import javax.validation.Valid;

import com.teltarex.commonapi.config.CommonApiProperties;
import com.teltarex.commonapi.entity.*;
import lombok.RequiredArgsConstructor;
import org.springframework.http.HttpStatus;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.*;
import org.springframework.web.server.ResponseStatusException;

/**
 * Saves, updates and deletes rows of any table.
 */
@RestController
@RequiredArgsConstructor
public class CommonApiController {
	private final JdbcTemplate jdbcTemplate;
	private final CommonApiProperties commonApiProperties;

	@PostMapping("/save")
	public int save(@RequestBody SaveReq req) {
		List<Object> args = new ArrayList<>();
		return jdbcTemplate.update("insert into " + table(req.getTable()) + " set " + fields(req.getTable(), req.getSaveObj(), ", ", args), args.toArray());
	}

	@PostMapping("/update")
	public int update(@Valid @RequestBody UpdateReq req) {
		List<Object> args = new ArrayList<>();
		// The set clause is rendered before the where clause, so the set values land in args ahead
		// of the filter values, matching the placeholder order.
		return jdbcTemplate.update("update " + table(req.getTable()) + " set " + fields(req.getTable(), req.getUpdateSet(), ", ", args)
				+ " where " + fields(req.getTable(), req.getFilter(), " and ", args), args.toArray());
	}

	@PostMapping("/delete")
	public int delete(@Valid @RequestBody DeleteReq req) {
		List<Object> args = new ArrayList<>();
		return jdbcTemplate.update("delete from " + table(req.getTable()) + " where " + fields(req.getTable(), req.getFilter(), " and ", args), args.toArray());
	}

	private String table(String table) {
		return commonApiProperties.getTablePrefix() + table;
	}

	/**
	 * Joins "field=?" per entry, adding the values to args; refuses blacklisted fields.
	 */
	private String fields(String table, Map<String, Object> fields, String separator, List<Object> args) {
		// The blacklist is looked up by the table name as sent, without the prefix. A table with
		// no entry has no refused fields.
		List<String> blackFields = commonApiProperties.getBlackTableFieldList().getOrDefault(table, Collections.emptyList());
		// For example, keys {name, password} against the blacklist [password] share an element, so
		// the request fails with 400.
		if (!Collections.disjoint(fields.keySet(), blackFields))
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "blacklisted: " + blackFields);
		args.addAll(fields.values());
		// For example, {id=2, name=bob} joined with " and " gives "id=? and name=?" and appends
		// [2, bob]. This relies on the map's keySet and values iterating in the same order.
		return String.join("=?" + separator, fields.keySet()) + "=?";
	}
}
