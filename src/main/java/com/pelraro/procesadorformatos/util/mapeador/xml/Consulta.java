package com.pelraro.procesadorformatos.util.mapeador.xml;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * The Class Consulta
 * 
 *
 */
@XStreamAlias("Consulta")
public class Consulta {

	private Encabezado Encabezado= new Encabezado();
	
	private Personas Personas= new Personas();
	
	/**
	 *  Metodo que recorre la instancia principal de los datos XML del O.C descendiendo os niveles y limpiando los nodos y sus atributos
	 *  con valores vacios o nulos realizando recursivamente lo mismo dependiendo de los nodos hijos que tenga el nodo
	 *  que es evaluado.
	 *
	 */
	public void preparaObjeto(){
		
		// The fields start non-null, but the setters accept null, so each child is checked. These
		// fields carry no alias, so their names serve as the element names.
		if(Encabezado!= null){
			Encabezado.preparaObjetos();
		}
		
		if(Personas!= null){
			Personas.preparaObjeto();
		}
		
	}
	
	public Encabezado getEncabezado() {
		return Encabezado;
	}

	public void setEncabezado(Encabezado encabezado) {
		Encabezado = encabezado;
	}

	public Personas getPersonas() {
		return Personas;
	}

	public void setPersonas(Personas personas) {
		Personas = personas;
	}
	
	
	
	
	
}
