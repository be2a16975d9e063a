package com.syberel.basedemeo.data.liyaodata

/**
 * Reply type only; no field of it is read.
 */
class ContactModel
