/*
 * Starts the Spring Boot application, with auto-configuration and component scanning rooted at
 * this package.
 */
package com.teltarex.commonapi;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class CommonApiApplication {
	public static void main(String[] args) {
		SpringApplication.run(CommonApiApplication.class, args);
	}
}
