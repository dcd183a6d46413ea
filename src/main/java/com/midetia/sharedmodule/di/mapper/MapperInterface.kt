/*
 * Declares one mapping from a source-specific error model; implementations narrow the Any result.
 */
package com.midetia.sharedmodule.di.mapper

interface MapperInterface<sourceErrorModel> {

    fun mapFrom(inputModel: sourceErrorModel): Any
}
