/*
 * Holds the repeated NumeroCuenta XML elements, which XStream maps straight into a list with no
 * wrapper element, and turns blank entries into null.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("CuentasReferencia")
public class CuentasReferencia {

	@XStreamImplicit(itemFieldName ="NumeroCuenta")
	private List<StringBuffer> NumeroCuenta = new ArrayList<StringBuffer>();
	
	/**
	 * Replaces a null list with an empty one, then sets each blank entry to null in place, so the
	 * list keeps its size; for example ["123", " "] becomes ["123", null].
	 */
	public void preparaObjeto()
	{
		if(this.NumeroCuenta == null)
			this.NumeroCuenta = new ArrayList<StringBuffer>();
		for(int ind=0;ind<this.NumeroCuenta.size();ind += 1)
		{
			StringBuffer aux = this.NumeroCuenta.get(ind);
			if(aux != null && aux.toString().trim().length() == 0)
				this.NumeroCuenta.set(ind, null);
		}
	}
	
	
	
	/**
	 * @return the numeroCuenta
	 */
	public List<StringBuffer> getNumeroCuenta() {
		return NumeroCuenta;
	}
	/**
	 * @param numeroCuenta the numeroCuenta to set
	 */
	public void setNumeroCuenta(List<StringBuffer> numeroCuenta) {
		NumeroCuenta = numeroCuenta;
	}
	
}
