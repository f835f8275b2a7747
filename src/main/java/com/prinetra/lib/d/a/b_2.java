package com.prinetra.lib.d.a;

import com.prinetra.lib.data.model.BaseEntity;

/**
 * The same entity base under its short name: its subclasses share BaseEntity's id.
 */
public class b_2 extends BaseEntity {
}
