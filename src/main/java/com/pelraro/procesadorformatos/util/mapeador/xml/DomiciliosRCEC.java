/*
 * Holds the repeated Domicilio elements as DomicilioRCEC objects in an XStream implicit list,
 * cleans them with preparaObjetos and converts them to a DomicilioVO array.
 */
package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.pelraro.procesadorformatos.vo.DomicilioVO;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XStreamAlias("Domicilios")
public class DomiciliosRCEC implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * itemFieldName, not the field name, sets the element name, so items are read and written as
	 * Domicilio elements.
	 */
	@XStreamImplicit(itemFieldName = "Domicilio")
	private List<DomicilioRCEC> domicilioRCEC = new ArrayList<DomicilioRCEC>();
	
	/**
	 * A null list becomes an empty one, and each element is cleaned in place; a null element
	 * throws NullPointerException.
	 */
	public void preparaObjetos()
	{
		if(this.domicilioRCEC != null)
		{
			for(int ind=0;ind<this.domicilioRCEC.size();ind += 1)
			{
				DomicilioRCEC aux = this.domicilioRCEC.get(ind);
				aux.preparaObjeto();
				this.domicilioRCEC.set(ind,aux);
			}
		}
		else
			this.domicilioRCEC = new ArrayList<DomicilioRCEC>();
	}
	
	

	/**
	 * Converts in list order, one DomicilioVO per element, so two addresses give an array of
	 * length two. A null list gives an empty array, and calling preparaObjetos first makes blank
	 * fields arrive as "".
	 */
	public DomicilioVO[] getDomiciliosVO() throws Exception{
		if(domicilioRCEC != null)
		{
			DomicilioVO[] arreglo = new DomicilioVO[domicilioRCEC.size()];
			int contador = 0;
			for(DomicilioRCEC objeto:domicilioRCEC)
			{
				arreglo[contador] = objeto.getDomicilioVoAutenticacion();
				contador += 1;
			}
			return arreglo;
		}
		else
		{
			return new DomicilioVO[0];
		}
	}

	/**
	 * @return the domicilioRCEC
	 */
	public List<DomicilioRCEC> getDomicilioRCEC() {
		return domicilioRCEC;
	}

	/**
	 * @param domicilioRCEC the domicilioRCEC to set
	 */
	public void setDomicilioRCEC(List<DomicilioRCEC> domicilioRCEC) {
		this.domicilioRCEC = domicilioRCEC;
	}

	
}
