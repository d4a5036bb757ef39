/*
 * Declares an empty type with no fields or methods of its own.
 */
package com.beltevio.zhekoulianmeng.dto;

public class CategoryDto {

}
