/*
 * Wraps error description strings for an Errores element. XStreamImplicit makes XStream write each
 * string as its own DescripcionError child with no list wrapper.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias(value = "Errores")
public class Errores {

	@XStreamImplicit(itemFieldName = "DescripcionError")
	private List<String> DescripcionError;

	public Errores() {
		super();
		this.DescripcionError = new ArrayList<String>();
	}

	/**
	 * Keeps the given list itself, null included, whereas the no-argument constructor starts with
	 * an empty list.
	 */
	public Errores(List<String> descripcionError) {
		super();
		DescripcionError = descripcionError;
	}

	public List<String> getDescripcionError() {
		return DescripcionError;
	}

	public void setDescripcionError(List<String> descripcionError) {
		DescripcionError = descripcionError;
	}
}
