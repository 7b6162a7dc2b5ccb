package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The Class ConsultasEfectuadasRCEC
 * 
 *
 */
@XStreamAlias("ConsultasEfectuadas")
public class ConsultasEfectuadasRCEC implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This is an implicit collection: each item is written as a ConsultaEfectuada element directly
	 * inside ConsultasEfectuadas, with no wrapper element for the list.
	 */
	@XStreamImplicit(itemFieldName = "ConsultaEfectuada")
	private List<ConsultaEfectuadaRCEC> consultaEfectuadaRCEC= new ArrayList<ConsultaEfectuadaRCEC>();
	
	/**
	 *  Metodo que recorre la instancia principal de los datos XML del O.C descendiendo os niveles y limpiando los nodos y sus atributos
	 *  con valores vacios o nulos realizando recursivamente lo mismo dependiendo de los nodos hijos que tenga el nodo
	 *  que es evaluado.
	 *
	 */
	public void preparaObjetos(){
		
		// A null list is replaced by an empty one. A null item throws NullPointerException. set(i,
		// aux) stores the same object back and needs a list that supports set.
		if(consultaEfectuadaRCEC!= null){
			for(int i=0; i< consultaEfectuadaRCEC.size(); i++){
				ConsultaEfectuadaRCEC aux = consultaEfectuadaRCEC.get(i);
				aux.preparaObjeto();
				consultaEfectuadaRCEC.set(i, aux);
			}
		}else{
			consultaEfectuadaRCEC = new ArrayList<ConsultaEfectuadaRCEC>();
		}
		
	}

	public List<ConsultaEfectuadaRCEC> getConsultaEfectuadaRCEC() {
		return consultaEfectuadaRCEC;
	}

	public void setConsultaEfectuadaRCEC(
			List<ConsultaEfectuadaRCEC> consultaEfectuadaRCEC) {
		this.consultaEfectuadaRCEC = consultaEfectuadaRCEC;
	}


	
	
}
